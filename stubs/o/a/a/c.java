package o.a.a;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions' PermissionCallbacks under its renamed build name: b is onPermissionsGranted,
 * a is onPermissionsDenied.
 */
public interface c extends EasyPermissions.PermissionCallbacks {

    void b(int requestCode, List<String> perms);

    void a(int requestCode, List<String> perms);

    @Override
    default void onPermissionsGranted(int requestCode, List<String> perms) {
        b(requestCode, perms);
    }

    @Override
    default void onPermissionsDenied(int requestCode, List<String> perms) {
        a(requestCode, perms);
    }
}
