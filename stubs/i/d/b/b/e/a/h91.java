package i.d.b.b.e.a;

import android.os.Environment;

import java.io.File;

/**
 * A renamed build's helper class (it only shares the ads SDK's package name): c(appName) gives
 * the creations folder.
 */
public class h91 {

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
