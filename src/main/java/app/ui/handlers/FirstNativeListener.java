/*
 * Receives a loaded native ad through callback a and hands it to NativeAdListener.show with a
 * FirstActivityAdCallback and the home screen's container and card, so the shared code fills and
 * reveals the ad view.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;
import world.media.event.invitation.videomaker.ui.handlers.NativeAdListener;

/**
 * Shows a loaded native ad in the home screen's ad card.
 */
public class FirstNativeListener implements i.d.b.b.a.w.k_2.a {

    @Override
    public void a(i.d.b.b.a.w.k_2 unifiedNativeAd) {
        NativeAdListener.show(activity, unifiedNativeAd, new FirstActivityAdCallback(activity), activity.native_ad_container, activity.cv_native_ad);
    }

    public final FirstActivity activity;

    public FirstNativeListener(FirstActivity firstActivity) {
        activity = firstActivity;
    }
}
