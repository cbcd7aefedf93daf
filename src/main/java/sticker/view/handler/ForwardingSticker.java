package sticker.view.handler;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import world.media.event.invitation.videomaker.sticker.StickerView;

/**
 * {@link DrawableSticker} that passes the touch callbacks it receives on to its listener, if one is set.
 */
public class ForwardingSticker extends DrawableSticker implements StickerActionListener {
    /**
     * Receives every touch callback this sticker gets; while null, all three callbacks do nothing.
     */
    public StickerActionListener listener;

    public float cornerRadius = 30f;
    public int stickerType = 0;
    public float touchX, touchY;



    /**
     * Width and height come from the drawable's intrinsic size, which the superclass reads while
     * constructing, so the drawable must be non-null.
     */
    public ForwardingSticker(final Drawable drawable,int type) {
        super(drawable);

        this.stickerType = type;

    }

    /**
     * Callback whenever the sticker is moved as result of the onTouch event.
     *
     * @param stickerView is the parent {@link StickerView}.
     * @param event       is the touch {@link MotionEvent}.
     */
    @Override
    public void onStickerMoved(final StickerView stickerView, final MotionEvent event) {
        // The same null guard is in each callback, so the sticker works with or without a
        // listener.
        if(listener!=null)
            listener.onStickerMoved(stickerView,event);
    }

    /**
     * Callback whenever the sticker is clicked as result of the onTouch event.
     *
     * @param stickerView is the parent {@link StickerView}.
     * @param event       is the touch {@link MotionEvent}.
     */
    @Override
    public void onStickerClicked(final StickerView stickerView, final MotionEvent event) {
        if(listener!=null)
            listener.onStickerClicked(stickerView,event);
    }

    /**
     * Callback whenever the sticker is released as result of the onTouch event.
     *
     * @param stickerView is the parent {@link StickerView}.
     * @param event       is the touch {@link MotionEvent}.
     */
    @Override
    public void onStickerReleased(final StickerView stickerView, final MotionEvent event) {
        if(listener!=null)
            listener.onStickerReleased(stickerView,event);
    }
}
