/*
 * Sticker whose size comes from its drawable: width and height are the drawable's intrinsic size,
 * and realBounds holds that size as a rectangle at the origin.
 */
package sticker.view.handler;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * {@link Sticker} implementation whose content is a {@link Drawable}.
 */
public class DrawableSticker extends Sticker {
    public Drawable drawable;
    public Rect realBounds;

    public DrawableSticker(final Drawable drawable) {
        this.drawable = drawable;

        // Computed once here, so replacing the drawable later leaves realBounds at the old size. A
        // drawable with no intrinsic size reports -1 for width and height.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
