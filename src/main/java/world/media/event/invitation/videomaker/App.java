/*
 * Application subclass that stores itself in a static field, calls o_2.a and creates an AppManager
 * at startup. It keeps one static l_2 in interstitialAd, which is loaded in onCreate and loaded
 * again whenever its listener's l callback fires.
 */
package world.media.event.invitation.videomaker;

import android.app.Application;

import i.d.b.b.a.e;
import i.d.b.b.a.l_2;
import i.d.b.b.a.o_2;
import i.d.b.b.a.z.b;
import i.d.b.b.a.z.c;
import i.d.d.h.d;

public class App extends Application {
  public static App instance;
  public static l_2 interstitialAd;

  synchronized public static App getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    d.a().a(true);
    o_2.a(this, new c() {
      @Override
      public void a(b status) {
      }
    });
    // The AppManager registers itself for activity and process lifecycle callbacks in its own
    // constructor, so no field here needs to hold it.
    AppManager appOpenManager = new AppManager(this);
    // instance is assigned only here, so getInstance returns null before onCreate, and the network
    // checks in DialogHelper and NetworkReceiver would fail then.
    instance = this;
    interstitialAd = new l_2(this);
    interstitialAd.a(getString(R.string.admob_intersitials));
    interstitialAd.a(new i.d.b.b.a.c() {

      @Override
      public void b(int code) {
      }

      @Override
      public void l() {
        reloadInterstitial(App.this);
      }

      @Override
      public void u() {
      }
    });
    interstitialAd.a(new e.a().a());
  }

  /**
   * Requires onCreate to have assigned interstitialAd. It calls b only when interstitialAd.a()
   * returns true.
   */
  public static void showInterstitialIfLoaded() {
    if (interstitialAd.a()) {
      interstitialAd.b();
    }
  }

  public final void loadInterstitial() {
    interstitialAd.a(new e.a().a());
  }

  public static void reloadInterstitial(App app) {
    app.loadInterstitial();
  }
}
