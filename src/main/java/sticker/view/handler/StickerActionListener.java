package sticker.view.handler;

import android.view.MotionEvent;

import world.media.event.invitation.videomaker.sticker.StickerView;

/**
 * Listener for the actions throughout the gesture actions
 */
public interface StickerActionListener {

    /**
     * Callback whenever the sticker is moved as result of the onTouch event.
     *
     * @param stickerView is the parent {@link StickerView}.
     * @param event       is the touch {@link MotionEvent}.
     */
    void onStickerMoved(final StickerView stickerView, final MotionEvent event);

    /**
     * Callback whenever the sticker is clicked as result of the onTouch event.
     *
     * @param stickerView is the parent {@link StickerView}.
     * @param event       is the touch {@link MotionEvent}.
     */
    void onStickerClicked(final StickerView stickerView, final MotionEvent event);

    /**
     * Callback whenever the sticker is released as result of the onTouch event.
     *
     * @param stickerView is the parent {@link StickerView}.
     * @param event       is the touch {@link MotionEvent}.
     */
    void onStickerReleased(final StickerView stickerView, final MotionEvent event);
}
