/*
 * Broadcast receiver whose onReceive does nothing, plus a static network check that repeats
 * DialogHelper.isNetworkConnected step for step. A change to one check should therefore be made in
 * both.
 */
package app.support.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import world.media.event.invitation.videomaker.App;

public class NetworkReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
  }

  /**
   * Returns true on API 23 and up only for an active network with NET_CAPABILITY_VALIDATED. On
   * older releases, an active network that is connected or connecting is enough. It reads
   * App.getInstance(), which is null until App.onCreate runs.
   */
  public static boolean hasNetworkConnection() {
    boolean result = false;
    ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // Fetched on every release, but only read on the pre-23 branch.
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    boolean isConnected = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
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
