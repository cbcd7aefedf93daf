// Stand-in for the mobile ads SDK's AppOpenAd (renamed build name i.d.b.b.a.u.a): never loads an ad.
package i.d.b.b.a.u;

import android.app.Activity;
import android.content.Context;

import i.d.b.b.a.e;
import i.d.b.b.a.k_2;
import i.d.b.b.a.m_2;

public abstract class a {

    /** load(Context, adUnitId, AdRequest, orientation, AppOpenAdLoadCallback): loads nothing and never calls back. */
    public static void a(Context context, String adUnitId, e request, int orientation, a_2 callback) {
    }

    /** show(Activity, FullScreenContentCallback). */
    public abstract void a(Activity activity, k_2 callback);

    /** AppOpenAdLoadCallback. */
    public abstract static class a_2 {

        /** onAppOpenAdLoaded(AppOpenAd). */
        public void a(a appOpenAd) {
        }

        /** onAppOpenAdFailedToLoad(LoadAdError). */
        public void a(m_2 loadAdError) {
        }
    }
}
