package world.media.event.invitation.videomaker.ui.handlers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.handlers.VideoListAdCallback;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;

/**
 * Shows a loaded native ad in the template list's ad card.
 */
public class NativeAdListener implements i.d.b.b.a.w.k_2.a {

    @Override
    public void a(i.d.b.b.a.w.k_2 unifiedNativeAd) {
        show(activity, unifiedNativeAd, new VideoListAdCallback(activity), activity.containerLayout, activity.cardView);
    }

    /**
     * Fills a new ad view from the ad, puts it in container in place of any earlier one and shows
     * card.
     */
    public static void show(Activity activity, i.d.b.b.a.w.k_2 unifiedNativeAd, i.d.b.b.a.s.a videoCallback, ViewGroup container, View card) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        HistoryListActivity.populateNativeAdView(videoCallback, unifiedNativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        card.setVisibility(View.VISIBLE);
    }

    public final VideoListActivity activity;

    public NativeAdListener(VideoListActivity videoListActivity) {
        activity = videoListActivity;
    }
}
