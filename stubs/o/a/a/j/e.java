package o.a.a.j;

import android.app.Activity;

import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * EasyPermissions' PermissionHelper under its renamed build name: a(host) makes one, a(perm) is
 * shouldShowRequestPermissionRationale.
 */
public class e<T> {
    public final PermissionHelper<? extends T> helper;

    public e(PermissionHelper<? extends T> helper) {
        this.helper = helper;
    }

    public static e<Activity> a(Activity host) {
        return new e<Activity>(PermissionHelper.newInstance(host));
    }

    public boolean a(String perm) {
        return helper.shouldShowRequestPermissionRationale(perm);
    }
}
