/*
 * Scales and rotates the sticker being handled as the finger moves, relative to the state saved
 * when the gesture began. Each move starts again from downMatrix and applies, about midPoint, the
 * ratio of the current distance to the starting distance and the change in angle. Clicks only look
 * up the listener and the current sticker, and releases do nothing.
 */
package sticker.view.handler;

import android.view.MotionEvent;

import world.media.event.invitation.videomaker.sticker.StickerView;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class ZoomRotateHandler implements StickerActionListener {
    @Override
    public void onStickerMoved(StickerView stickerView, MotionEvent event) {

        if (stickerView.handlingSticker != null) {
            // Distance and angle of the touch from midPoint; oldDistance and oldRotation must
            // already hold the values from the start of the gesture.
            float newDistance = stickerView.calculateDistance(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());
            float newRotation = stickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y, event.getX(), event.getY());

            // Starting from downMatrix on every event keeps the changes from compounding across
            // move events.
            stickerView.moveMatrix.set(stickerView.downMatrix);
            // For example, oldDistance 100 and newDistance 150 give a uniform scale of 1.5; an
            // oldDistance of 0 gives an infinite factor.
            stickerView.moveMatrix.postScale(newDistance / stickerView.oldDistance, newDistance / stickerView.oldDistance, stickerView.midPoint.x, stickerView.midPoint.y);
            // For example, oldRotation 30 and newRotation 75 rotate the sticker by 45 degrees
            // about midPoint.
            stickerView.moveMatrix.postRotate(newRotation - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);


            // Matrix.set copies the values, so later changes to moveMatrix do not reach the
            // sticker until the next move event.
            stickerView.handlingSticker.matrix.set(stickerView.moveMatrix);


        }

    }

    @Override
    public void onStickerClicked(StickerView stickerView, MotionEvent event) {
        
        if (stickerView.getOnStickerOperationListener() != null) {
            StickerView.OnStickerOperationListener listener = stickerView.getOnStickerOperationListener();
            stickerView.getCurrentSticker();
            // the listener is expected to be the editor's callback
            EditVideoActivity.StickerCallback callback = (EditVideoActivity.StickerCallback) listener;
        }

    }

    @Override
    public void onStickerReleased(StickerView stickerView, MotionEvent event) {

    }
}
