// Stands in for a merged bag of static helpers under a renamed build name: download cancel and
// the ads SDK's warning/error logging.
package g.x;

import android.util.Log;

public class z {

    private static final String TAG = "Ads";

    private z() {
    }

    /** Cancels the download with this id; unknown or finished ids are ignored. */
    public static void a(int downloadId) {
        i.c.o.a.cancel(downloadId);
    }

    /** Logs an error. */
    public static void c(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /** Logs a warning. */
    public static void d(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
