/*
 * Removes the sticker being handled from the view's sticker list when its control is clicked, then
 * clears the handled reference and redraws. If that sticker is not in the list, only a debug
 * message is logged. Moves and releases do nothing.
 */
package sticker.view.handler;

import android.util.Log;
import android.view.MotionEvent;

import world.media.event.invitation.videomaker.sticker.StickerView;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class RemoveStickerHandler implements StickerActionListener {
    @Override
    public void onStickerMoved(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onStickerClicked(StickerView stickerView, MotionEvent event) {
        final Sticker handlingSticker = stickerView.handlingSticker;
        // The removal branch runs only for a sticker that is present in the list.
        if (stickerView.stickers.contains(handlingSticker)) {
            stickerView.stickers.remove(handlingSticker);

            if (stickerView.onStickerOperationListener != null) {
                // the listener is expected to be the editor's callback
                StickerView.OnStickerOperationListener listener = (EditVideoActivity.StickerCallback) stickerView.onStickerOperationListener;
            }

            // handlingSticker was copied into a local before the removal, and clearing the field
            // here stops the view from keeping a sticker it no longer holds.
            if (stickerView.handlingSticker == handlingSticker) {
                stickerView.handlingSticker = null;
            }

            // Redraws so the removed sticker disappears from the view.
            stickerView.invalidate();
        } else {
            Log.d("StickerView", "remove: the black.orange.background.changer.corner.sticker is not in this StickerView");
        }
    }

    @Override
    public void onStickerReleased(StickerView stickerView, MotionEvent event) {

    }
}
