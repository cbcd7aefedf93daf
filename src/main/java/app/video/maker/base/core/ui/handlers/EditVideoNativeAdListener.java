/*
 * Receives a loaded native ad through callback a and hands it to NativeAdListener.show with a new
 * EditVideoAdCallback and the editor's container and card views; the callback gets only the ad, so
 * it reaches those views through the held activity.
 */
package app.video.maker.base.core.ui.handlers;

import app.ui.handlers.EditVideoAdCallback;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;
import world.media.event.invitation.videomaker.ui.handlers.NativeAdListener;

/**
 * Shows a loaded native ad in the editor screen's ad card.
 */
public class EditVideoNativeAdListener implements i.d.b.b.a.w.k_2.a {

    @Override
    public void a(i.d.b.b.a.w.k_2 unifiedNativeAd) {
        NativeAdListener.show(activity, unifiedNativeAd, new EditVideoAdCallback(activity), activity.native_ad_container, activity.cv_native_ad);
    }

    public final EditVideoActivity activity;

    public EditVideoNativeAdListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }
}
