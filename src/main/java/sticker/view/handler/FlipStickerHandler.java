/*
 * Mirrors the sticker being handled from left to right when its control is clicked. Moves and
 * releases do nothing.
 */
package sticker.view.handler;

import android.view.MotionEvent;

import world.media.event.invitation.videomaker.sticker.StickerView;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class FlipStickerHandler implements StickerActionListener {
    @Override
    public void onStickerMoved(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onStickerClicked(StickerView stickerView, MotionEvent event) {

        final Sticker handlingSticker = stickerView.handlingSticker;
        if (handlingSticker != null) {
            // Writes the unmapped centre, half the width and half the height, into the view's
            // shared midPoint; for example (50, 30) for a 100×60 sticker.
            handlingSticker.getCenter(stickerView.midPoint);
            // preScale applies the mirror before the existing transform, so the flip is about the
            // sticker's own centre in its local coordinates.
            handlingSticker.matrix.preScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
            // The flag changes the order in which getCornerPoints reports the corners; a second
            // click reverses both the scale and the flag.
            handlingSticker.horizontalFlip = !handlingSticker.horizontalFlip;

            if (stickerView.onStickerOperationListener != null) {
                // the listener is expected to be the editor's callback
                StickerView.OnStickerOperationListener listener = (EditVideoActivity.StickerCallback) stickerView.onStickerOperationListener;
            }
            // Requests a redraw so the changed matrix is shown.
            stickerView.invalidate();
        }

    }

    @Override
    public void onStickerReleased(StickerView stickerView, MotionEvent event) {

    }
}
