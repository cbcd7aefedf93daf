/*
 * Receives a loaded native ad through callback a and passes it to NativeAdListener.show, with a
 * new CreationAdCallback and the creations screen's container and card views; show inflates the ad
 * view, swaps it in and reveals the card.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.CreationActivity;
import world.media.event.invitation.videomaker.ui.handlers.NativeAdListener;

/**
 * Shows a loaded native ad in the creations screen's ad card.
 */
public class CreationNativeListener implements i.d.b.b.a.w.k_2.a {

    @Override
    public void a(i.d.b.b.a.w.k_2 unifiedNativeAd) {
        NativeAdListener.show(activity, unifiedNativeAd, new CreationAdCallback(activity), activity.native_ad_container, activity.cv_native_ad);
    }

    public final CreationActivity activity;

    public CreationNativeListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }
}
