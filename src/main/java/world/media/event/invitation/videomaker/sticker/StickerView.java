/*
 * Keeps a list of stickers, each drawn through its own matrix in list order, so later entries sit
 * on top and are hit-tested first. A touch-down tries the selected sticker's corner icons first,
 * then the stickers. Later moves go either to the touched icon's onStickerMoved or into a
 * translation of handlingSticker from its matrix at down, and the up fires the icon's click and
 * release. Stickers added before the view has a size wait in pendingAdds until onSizeChanged.
 */
package world.media.event.invitation.videomaker.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import sticker.view.handler.DeferredStickerAdd;
import sticker.view.handler.DrawableSticker;
import sticker.view.handler.ForwardingSticker;
import sticker.view.handler.Sticker;

/**
 * Holds stickers, draws them through their matrices, and lets the user drag the selected one or
 * use its corner icons (delete, flip, zoom/rotate).
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
    }

    public interface StickerEventListener {
    }

    /**
     * List order is z-order: stickers are drawn first to last and hit-tested last to first.
     */
    public List<Sticker> stickers = new ArrayList<>();
    /**
     * Gets the border and icons only while it is still in stickers and hideBorder is false.
     */
    public Sticker currentSticker;
    public Sticker handlingSticker;
    public boolean hideBorder;
    /**
     * Filled on icon touch-down with the sticker's mapped centre, the pivot for oldDistance and
     * oldRotation.
     */
    public PointF midPoint = new PointF();
    public Matrix downMatrix = new Matrix();
    public Matrix moveMatrix = new Matrix();
    public float oldDistance;
    public float oldRotation;
    public OnStickerOperationListener onStickerOperationListener;
    public StickerEventListener stickerEventListener;

    /**
     * Each icon's stickerType picks its corner slot, 0 to 3; icons with other values are never
     * drawn or hit.
     */
    private final List<ForwardingSticker> icons = new ArrayList<>();
    private final List<DeferredStickerAdd> pendingAdds = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];
    private final float[] centerBounds = new float[2];
    private final float[] centerMapped = new float[2];
    /**
     * Pixels a finger may drift before the gesture counts as moved, so a slightly shaky tap on an
     * icon still clicks.
     */
    private final int touchSlop;
    /**
     * Icon hit on touch-down; while set, it receives every move and the final up.
     */
    private ForwardingSticker touchedIcon;
    private float downX;
    private float downY;
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.FILL);
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Copied into this view's own list, so later changes to the caller's list don't reach it.
     */
    public void setIcons(List<ForwardingSticker> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * Adds the sticker now if the view has a size, otherwise once it gets one.
     */
    public void addSticker(Sticker sticker, int position) {
        // Before layout the size is 0, and the centring in addStickerImmediately needs the real
        // size.
        if (getWidth() > 0 && getHeight() > 0) {
            addStickerImmediately(sticker, position);
        } else {
            pendingAdds.add(new DeferredStickerAdd(this, sticker, position));
        }
    }

    /**
     * Position 1 centres the sticker, scaled down so its larger side is at most half of the
     * view's smaller side.
     */
    public void addStickerImmediately(Sticker sticker, int position) {
        // Other positions keep whatever matrix the sticker already has.
        if (position == 1) {
            float limit = Math.min(getWidth(), getHeight()) / 2f;
            float size = Math.max(sticker.getWidth(), sticker.getHeight());
            // Only shrinks, never enlarges; the zero checks avoid dividing by zero. E.g. view
            // 1080x1920 and sticker 800x400: limit 540, scale 540/800 = 0.675, scaled size
            // 540x270, translated by (270, 825).
            float scale = (size > limit && size > 0 && limit > 0) ? limit / size : 1f;
            // Reset first, so the scale applies before the translation and no earlier transform
            // remains.
            sticker.matrix.reset();
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        handlingSticker = sticker;
        invalidate();
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Angle in degrees of the line from (x1, y1) to (x2, y2).
     */
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        // atan2 gives -180 to 180; with y growing downwards, (0,0) to (0,10) gives 90.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only deselecting changes anything: it drops the selection so border and icons vanish;
        // selecting restores nothing.
        if (!selected) {
            currentSticker = null;
            handlingSticker = null;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !pendingAdds.isEmpty()) {
            // Copied and cleared first, so each deferred add runs once even if the size changes
            // again; replaying in request order leaves the last one selected.
            List<DeferredStickerAdd> adds = new ArrayList<>(pendingAdds);
            pendingAdds.clear();
            for (DeferredStickerAdd add : adds) {
                addStickerImmediately(add.item, add.zIndex);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            drawSticker(canvas, sticker);
            canvas.restore();
        }

        Sticker sticker = selectedSticker();
        if (sticker == null) {
            return;
        }
        float[] p = sticker.mappedBounds;
        updateIcons(sticker);
        // corner slots: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        for (ForwardingSticker icon : icons) {
            if (icon.stickerType < 0 || icon.stickerType > 3) {
                continue;
            }
            float r = icon.cornerRadius;
            // The icon drawable fills the 2r square centred on the corner; e.g. r 30 places a
            // 60x60 drawable from (touchX-30, touchY-30).
            canvas.drawCircle(icon.touchX, icon.touchY, r, iconPaint);
            icon.matrix.setTranslate(icon.touchX - r, icon.touchY - r);
            canvas.save();
            canvas.concat(icon.matrix);
            if (icon.drawable != null) {
                icon.drawable.setBounds(0, 0, Math.round(2 * r), Math.round(2 * r));
                icon.drawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // Icons are tried before stickers, so a corner icon lying over another sticker
                // wins.
                touchedIcon = findIcon(x, y);
                if (touchedIcon != null) {
                    // findIcon only returns an icon when selectedSticker is not null, so
                    // currentSticker is set here.
                    handlingSticker = currentSticker;
                    handlingSticker.mapPoints(midPoint, centerMapped, centerBounds);
                    oldDistance = calculateDistance(midPoint.x, midPoint.y, x, y);
                    // Distance and angle from the centre to the finger at down, kept to compare
                    // against during the gesture.
                    oldRotation = calculateRotation(midPoint.x, midPoint.y, x, y);
                    downMatrix.set(handlingSticker.matrix);
                    return true;
                }
                Sticker touched = findSticker(x, y);
                currentSticker = touched;
                handlingSticker = touched;
                if (touched != null) {
                    downMatrix.set(touched.matrix);
                }
                invalidate();
                // A tap on empty space clears the selection and returns false, so the rest of that
                // gesture is not delivered here.
                return touched != null;
            case MotionEvent.ACTION_MOVE:
                if (calculateDistance(downX, downY, x, y) > touchSlop) {
                    moved = true;
                }
                if (touchedIcon != null) {
                    touchedIcon.onStickerMoved(this, event);
                    invalidate();
                    return true;
                }
                if (handlingSticker != null) {
                    moveMatrix.set(downMatrix);
                    // Offset is from the down point, not from the last move: a down at (100,100)
                    // and a move at (130,90) translate the down matrix by (30,-10).
                    moveMatrix.postTranslate(x - downX, y - downY);
                    handlingSticker.matrix.set(moveMatrix);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedIcon != null) {
                    ForwardingSticker icon = touchedIcon;
                    touchedIcon = null;
                    // A cancel ends the icon gesture with neither click nor release.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (!moved) {
                            icon.onStickerClicked(this, event);
                        }
                        icon.onStickerReleased(this, event);
                    }
                    // If the icon's handler took the current sticker out of the list, the
                    // selection is dropped too.
                    if (!stickers.contains(currentSticker)) {
                        currentSticker = null;
                        handlingSticker = null;
                    }
                    invalidate();
                    return true;
                }
                return handlingSticker != null;
            default:
                return touchedIcon != null || handlingSticker != null;
        }
    }

    private void drawSticker(Canvas canvas, Sticker sticker) {
        if (sticker instanceof DrawableSticker) {
            DrawableSticker drawableSticker = (DrawableSticker) sticker;
            if (drawableSticker.drawable != null) {
                drawableSticker.drawable.setBounds(drawableSticker.realBounds);
                drawableSticker.drawable.draw(canvas);
            }
        }
    }

    /** The current sticker when its border and icons are shown, else null. */
    private Sticker selectedSticker() {
        // The contains check stops a sticker no longer in the list from showing a border.
        if (hideBorder || currentSticker == null || !stickers.contains(currentSticker)) {
            return null;
        }
        return currentSticker;
    }

    /** Maps the sticker's corners and puts each icon's centre on its corner. */
    private void updateIcons(Sticker sticker) {
        sticker.getCornerPoints(sticker.boundsPoints);
        sticker.matrix.mapPoints(sticker.mappedBounds, sticker.boundsPoints);
        for (ForwardingSticker icon : icons) {
            if (icon.stickerType >= 0 && icon.stickerType <= 3) {
                // Slot k reads x at 2k and y at 2k+1; slot 3, bottom-right, reads entries 6 and 7.
                icon.touchX = sticker.mappedBounds[icon.stickerType * 2];
                icon.touchY = sticker.mappedBounds[icon.stickerType * 2 + 1];
            }
        }
    }

    private ForwardingSticker findIcon(float x, float y) {
        Sticker sticker = selectedSticker();
        if (sticker == null) {
            return null;
        }
        updateIcons(sticker);
        for (ForwardingSticker icon : icons) {
            // An icon is hit when the touch is within cornerRadius of its corner; the first such
            // icon in list order wins.
            if (icon.stickerType >= 0 && icon.stickerType <= 3
                    && calculateDistance(icon.touchX, icon.touchY, x, y) <= icon.cornerRadius) {
                return icon;
            }
        }
        return null;
    }

    /** The top-most sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // A matrix that can't be inverted, e.g. one with zero scale, makes that sticker
            // untouchable.
            if (!sticker.matrix.invert(inverse)) {
                continue;
            }
            point[0] = x;
            point[1] = y;
            inverse.mapPoints(point);
            // The touch is mapped into the sticker's own space, so rotated and scaled stickers are
            // hit exactly; with the centred example above, (400,900) maps to about (192.6, 111.1),
            // inside 800x400.
            if (point[0] >= 0 && point[0] <= sticker.getWidth()
                    && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }
}
