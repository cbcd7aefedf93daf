/*
 * Wraps one addSticker call in a Runnable, so it can be queued and run later on whichever thread
 * executes it. When it runs, it adds the sticker at the stored z-index.
 */
package sticker.view.handler;

import world.media.event.invitation.videomaker.sticker.StickerView;

public class DeferredStickerAdd implements Runnable
{
    public final StickerView stickerView;
    public final Sticker item;
    /**
     * Passed unchanged as the second argument of addSticker.
     */
    public final int zIndex;

    public DeferredStickerAdd( StickerView stickerView,  Sticker item, int zIndex) {
        this.stickerView = stickerView;
        this.item = item;
        this.zIndex = zIndex;

    }

    @Override
    public void run()
    {
        stickerView.addSticker(item,zIndex);
    }
}
