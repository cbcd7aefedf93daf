/*
 * Paints its own background as one rounded rectangle whose left, right, top, bottom and radius are
 * read from animationValues; five animators, each with an update listener given this view, run
 * together as one set. onSizeChanged records the size and, while closed, snaps the values to the
 * round button. close() animates from the current values to that shape, so it can take over from a
 * running animation. Children stay hidden after inflation and after close.
 */
package world.media.event.invitation.videomaker.utils;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import app.support.ui.TapBarValueListener0;
import app.support.ui.TapBarValueListener1;
import app.support.ui.TapBarValueListener2;
import app.support.ui.TapBarValueListener3;
import app.support.ui.TapBarValueListener4;

/**
 * Bar that is a round button in the middle while closed and grows into a full-width rounded
 * bar showing its child icons while opened. Opening is done by the caller; close() reverses it.
 */
public class TapBarMenu extends LinearLayout {

    public enum State { OPENED, CLOSED }

    public static final TimeInterpolator INTERPOLATOR = new DecelerateInterpolator();

    public State state = State.CLOSED;
    /** Animators for left, right, top, bottom and corner radius, in that order. */
    public ValueAnimator[] animators = new ValueAnimator[5];
    /** Current left, right, top, bottom and corner radius of the drawn bar. */
    public float[] animationValues = new float[5];
    public AnimatorSet animatorSet = new AnimatorSet();
    public float width;
    public float height;
    public Drawable openedIcon;
    public int anchor = 3;
    public long animationDuration = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; without this the bar would never be painted.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3F51B5"));
        for (int i = 0; i < 5; i++) {
            // Placeholder 0-to-0 ranges; close sets the real ends with setFloatValues before each
            // start.
            animators[i] = ValueAnimator.ofFloat(0f, 0f);
        }
        animators[0].addUpdateListener(new TapBarValueListener0(this));
        animators[1].addUpdateListener(new TapBarValueListener1(this));
        animators[2].addUpdateListener(new TapBarValueListener2(this));
        animators[3].addUpdateListener(new TapBarValueListener3(this));
        animators[4].addUpdateListener(new TapBarValueListener4(this));
        // Duration is applied here only, so changing animationDuration afterwards has no effect on
        // the set.
        animatorSet.setDuration(animationDuration);
        animatorSet.setInterpolator(INTERPOLATOR);
        animatorSet.playTogether(animators);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showIcons(false);
    }

    public void showIcons(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            // GONE rather than INVISIBLE, so hidden icons take no layout space.
            getChildAt(i).setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void close() {
        state = State.CLOSED;
        showIcons(false);
        float[] closed = closedValues();
        for (int i = 0; i < 5; i++) {
            // Each animator starts from the value drawn now, so closing midway continues from the
            // current shape.
            animators[i].setFloatValues(animationValues[i], closed[i]);
        }
        // Stops any run in progress before starting again with the new ends.
        animatorSet.cancel();
        animatorSet.start();
    }

    /** Left, right, top, bottom and radius of the centred round button. */
    private float[] closedValues() {
        // E.g. width 400 and height 60 give left 170, right 230, top 0, bottom 60 and radius 30: a
        // 60-wide square with a radius of half its side, which is a circle.
        return new float[] {width / 2 - height / 2, width / 2 + height / 2, 0, height, height / 2};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // While opened the values are kept, so a resize doesn't snap the bar shut.
        if (state == State.CLOSED) {
            float[] closed = closedValues();
            System.arraycopy(closed, 0, animationValues, 0, 5);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // RectF takes left, top, right, bottom, hence the indices 0, 2, 1, 3.
        rect.set(animationValues[0], animationValues[2], animationValues[1], animationValues[3]);
        canvas.drawRoundRect(rect, animationValues[4], animationValues[4], paint);
    }
}
