/*
 * Shows a one-button message dialog and reports whether the device has a usable network. The
 * network check reads connectivity through the application-wide App instance, not through a passed
 * context.
 */
package app.support.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import world.media.event.invitation.videomaker.App;

public class DialogHelper {
  /**
   * The OK button reuses the shared DismissClickListener, so tapping it only closes the dialog.
   * AlertDialog needs a context that can host a window, such as an activity.
   */
  public static void showMessageDialog(Context context, String msg) {
    AlertDialog messageDialog = new AlertDialog.Builder(context).create();
    messageDialog.setMessage(msg);
    messageDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", DismissClickListener.INSTANCE);
    messageDialog.show();
  }

  /**
   * On API 23 and up, the result is true only when the active network's capabilities include
   * NET_CAPABILITY_VALIDATED. Below that, any active network that is connected or connecting
   * counts. It depends on App.onCreate having set App.getInstance().
   */
  public static boolean isNetworkConnected() {
    boolean result = false;
    ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    boolean isConnected = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
      // A null capabilities object leaves isConnected false, so the method returns false.
      if (networkCapabilities != null) {
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
          isConnected = true;
        }
      }
      result = isConnected;
    } else {
      if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
        result = true;
      }
    }
    return result;
  }

}
