/*
 * When a k_2 arrives through a(), inflates the google_native_ad layout and has
 * HistoryListActivity.populateNativeAdView fill it, passing a fresh HistoryAdCallback.
 */
package app.ui.handlers;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;

public class HistoryNativeAdLoadedListener implements i.d.b.b.a.w.k_2.a {

    @Override
    public void a(i.d.b.b.a.w.k_2 unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        HistoryListActivity.populateNativeAdView(new HistoryAdCallback(activity), unifiedNativeAd, adView);
        // Clearing the frame first makes the new ad view its only child, even when a() runs more
        // than once.
        activity.frameLayout.removeAllViews();
        activity.frameLayout.addView(adView);
    }

    public final HistoryListActivity activity;

    public HistoryNativeAdLoadedListener(HistoryListActivity historyListActivity) {
        activity = historyListActivity;
    }
}
