/*
 * Tracks the current activity and reacts each time the process as a whole reaches ON_START. If
 * appOpenAd is held and isAdShowing is false, it passes appOpenAd to an AppManagerAdListener;
 * otherwise it requests a new one. The constructor registers both lifecycle hooks, so constructing
 * an instance is enough to activate it. The load callback stores its result in appOpenAd, and that
 * field gates both loading and showing.
 */
package world.media.event.invitation.videomaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.splash.AppManagerAdListener;

import i.d.b.b.a.e;
import i.d.b.b.a.m_2;
import i.d.b.b.a.u.a;

public class AppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  public a appOpenAd = null;
  public a.a_2 appOpenCallback;
  public Activity currentActivity;
  public final Application application;
  /**
   * Static, so it is shared by every AppManager. While it is true, onStart takes the load branch
   * instead of showing.
   */
  public static boolean isAdShowing;

  public AppManager(Application application) {
    this.application = application;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Returns early once appOpenAd is set. A call made while an earlier request is still pending
   * starts another one, because appOpenAd is assigned only in the success callback. On error only
   * a debug log is written and appOpenAd stays null, so the next ON_START tries again.
   */
  public void loadAppOpenAd() {
    if (appOpenAd != null) {
      return;
    }

    appOpenCallback = new a.a_2() {
      @Override
      public void a(a openAd) {
        appOpenAd = openAd;
      }

      @Override
      public void a(m_2 error) {
        Log.d("AppOpenManager", "error in loading");
      }
    };
    e request = new e(new e.a());
    a.a(
        this.application, application.getString(R.string.google_open_id), request, 1, appOpenCallback);
  }

  /**
   * Driven by ProcessLifecycleOwner, so it fires when the app enters the foreground, not on every
   * switch between activities.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    if (!isAdShowing && appOpenAd != null) {
      Log.d("AppOpenManager", "Will show ad.");
      AppManagerAdListener callback = new AppManagerAdListener(this);
      appOpenAd.a(currentActivity, callback);
    } else {
      Log.d("AppOpenManager", "Can not show ad.");
      loadAppOpenAd();
    }

    Log.d("AppOpenManager", "onStart");
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Both started and resumed update currentActivity, so it names the most recently visible
    // activity when onStart passes it along.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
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
    // Cleared when any activity is destroyed, even one that is not the current one.
    currentActivity = null;
  }
}
