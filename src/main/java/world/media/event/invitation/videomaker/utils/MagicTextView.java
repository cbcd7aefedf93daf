/*
 * Lets callers stack text shadows by adding TextShadow entries to shadowLayers: onDraw sets each
 * one on the view's text paint and repaints the whole text, so the shadows pile up beneath the
 * final pass.
 */
package world.media.event.invitation.videomaker.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that draws its text once per shadow layer, then once more without a shadow on top.
 */
public class MagicTextView extends TextView {

    public static class TextShadow {
        public float radius;
        public float dx;
        public float dy;
        public int color;

        public TextShadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    /**
     * Drawn in list order, earlier entries lowest; an empty list gives one ordinary draw.
     */
    public final List<TextShadow> shadowLayers = new ArrayList<>();

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (TextShadow shadow : shadowLayers) {
            getPaint().setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        // Cleared so the top pass has no shadow and no layer stays on the paint afterwards.
        getPaint().clearShadowLayer();
        super.onDraw(canvas);
    }
}
