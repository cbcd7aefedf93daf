// Stand-in for the AVLoadingIndicatorView loading spinner library: draws a spinning arc and
// shows itself after a short delay.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    /** True while the delayed show is posted. */
    private boolean postedShow;
    /** Delayed show. */
    private final Runnable delayedShow = new Runnable() {
        @Override
        public void run() {
            postedShow = false;
            setVisibility(VISIBLE);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Shows the indicator after a short delay; a show already posted is not posted again. */
    public void show() {
        if (!postedShow) {
            postDelayed(delayedShow, 500L);
            postedShow = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = (size - stroke) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float angle = (SystemClock.uptimeMillis() % 1000L) * 0.36f;
        canvas.drawArc(oval, angle, 270f, false, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
