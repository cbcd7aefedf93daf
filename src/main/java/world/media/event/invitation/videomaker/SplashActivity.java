/*
 * Splash screen that plays a bundled video, copies every file in the assets font folder into
 * internal storage, and starts a load through i.d.b.b.a.u.a.a on creation. When the video ends,
 * adLoaded chooses the path. If true, appOpenAd is shown and FirstActivity opens from its k_2
 * callback; if false, FirstActivity opens at once. adLoaded is never set in this class, so it
 * depends on SplashAdListener, which receives this activity. The native string getters come from
 * native-lib, which the static initializer loads before any of them can run.
 */
package world.media.event.invitation.videomaker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import app.splash.SplashAdListener;

import i.d.b.b.a.e;
import i.d.b.b.a.k_2;
import i.d.b.b.a.o_2;
import i.d.b.b.a.z.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;

public class SplashActivity extends AppCompatActivity implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  public native static String stringWorldMediaSticker();

  public native static String stringWorldMediaStickerApi();

  public native static String stringWorldMediaVideoApi();

  public native static String stringWorldMediaPrivacy();

  public native static String stringWorldMediaExit();

  static {
    // Runs once at class initialisation. If native-lib cannot be loaded, it throws
    // UnsatisfiedLinkError and the activity cannot start.
    System.loadLibrary("native-lib");
  }

  @BindView(R.id.videoView)
  public VideoView videoView;

  /**
   * Read by the completion listener. Whenever it is true, appOpenAd must be non-null, or the show
   * call throws.
   */
  public boolean adLoaded;
  public i.d.b.b.a.u.a.a_2 loadCallback;
  public i.d.b.b.a.u.a appOpenAd = null;
  /**
   * Epoch milliseconds of the last load. Left at 0, the age check sees a difference of decades, so
   * isAdAvailable stays false even for a non-null appOpenAd.
   */
  public long adLoadTime = 0L;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);
    o_2.a(this, new c() {
      @Override
      public void a(i.d.b.b.a.z.b initializationStatus) {
        Log.e("Mobile Ads :", "Mobile Ads initialize complete!");
      }
    });
    // appOpenAd starts null on a new instance, so this normally requests a load on every creation.
    if (!isAdAvailable()) {
      loadAd();
    }


    AssetManager assetManager = getAssets();
    String[] files = null;
    try {
      // A failed listing is only logged; files stays null and the copy loop is skipped.
      files = assetManager.list("font");
    } catch (IOException e) {
      Log.e("tag", "Failed to get asset file list.", e);
    }
    if (files != null) {
      for (String filename : files) {
        InputStream in = null;
        OutputStream out = null;
        try {
          in = assetManager.open("font/" + filename);
          // Files are written flat under getFilesDir() with their asset name. FileOutputStream
          // truncates any earlier copy, so every launch rewrites them.
          File outFile = new File(getFilesDir(), filename);
          out = new FileOutputStream(outFile);
          // Copies in 1024-byte chunks. read returns -1 at end of stream, and only the bytes
          // actually read are written each time.
          byte[] buffer = new byte[1024];
          int read;
          while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
          }
        } catch (IOException e) {
          // A failure on one file is logged and the loop continues, so a partly written copy of
          // that file can remain.
          Log.e("tag", "Failed to copy asset file: " + filename, e);
        } finally {
          // Each stream is closed in its own try, so an error closing the input still lets the
          // output close.
          if (in != null) {
            try {
              in.close();
            } catch (IOException e) {
              // NOOP
            }
          }
          if (out != null) {
            try {
              out.close();
            } catch (IOException e) {
              // NOOP
            }
          }
        }
      }
    }


    final AVLoadingIndicatorView avi = findViewById(R.id.avi);
    // show the loading indicator after a short delay
    avi.show();

    // An android.resource URI built from the package name and the raw resource id, which VideoView
    // can play directly.
    Uri vidUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
    videoView.setVideoURI(vidUri);
    videoView.start();

    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // On the ad path, leaving waits for the k_2 callbacks. Both paths call finish() so the
        // splash is not left on the back stack.
        if (adLoaded) {
          appOpenAd.a(SplashActivity.this, new k_2() {
            @Override
            public void a(i.d.b.b.a.a adError) {
              // An ad that fails to show moves on to the home screen as a dismissed one does.
              a();
            }

            @Override
            public void a() {
              // On the ad path, navigation happens when the ad is dismissed or fails to show.
              Intent intent = new Intent(SplashActivity.this, FirstActivity.class);
              startActivity(intent);
              finish();
            }

            // Intentionally empty; only a() and a(error) lead on to FirstActivity.
            @Override
            public void b() {

            }
          });
        } else {
          Intent intent = new Intent(SplashActivity.this, FirstActivity.class);
          startActivity(intent);
          finish();
        }


      }
    });

  }

  @Override
  public void onResume() {
    super.onResume();
    if (videoView != null) {
      videoView.start();
    }
  }

  /**
   * These lifecycle callbacks are empty, and this class never registers itself with the
   * application, so nothing here makes them fire.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  private void loadAd() {
    loadCallback = new SplashAdListener(this);
    i.d.b.b.a.u.a.a(this, getResources().getString(R.string.google_open_id), getAdRequest(), 1, loadCallback);
  }

  /**
   * Compares now minus adLoadTime with numHours hours. For example, with 4 hours the limit is
   * 14,400,000 ms, so a load 3 hours ago (10,800,000 ms) passes and one 5 hours ago (18,000,000
   * ms) fails.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.adLoadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /**
   * True only when appOpenAd is held and was loaded less than 4 hours ago.
   */
  private boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  /**
   * Builds a new default request on each call.
   */
  private e getAdRequest() {
    return new e(new e.a());
  }
}
