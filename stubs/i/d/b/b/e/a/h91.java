package i.d.b.b.e.a;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A renamed build's merged helper class (it only shares the ads SDK's package name): the a(...)
 * calls hand on to EasyPermissions, and c(appName) gives the creations folder.
 */
public class h91 {

    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void a(Activity host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static void a(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver);
    }

    /**
     * The folder the rendered videos are written to and listed from, created if missing; the
     * path has no trailing separator.
     */
    public static String c(String appName) {
        File folder = new File(Environment.getExternalStorageDirectory(), appName);
        folder.mkdirs();
        return folder.getPath();
    }
}
