/*
 * Draws a row or column of equal color cells and lets the user pick one by touch. The palette
 * comes from setColors or the colors attribute, and onSizeChanged and setColors recompute cellSize
 * so that onDraw and colorAt split the view the same way. Touches go through colorAt into
 * setSelectedColor, which ignores colors outside the palette and notifies the listener only on a
 * change. The selection and its flag survive configuration changes through ColorPickerSavedState.
 */
package world.media.event.invitation.videomaker.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.ui.color.picker.line.Styleable;
import lib.ui.color.picker.line.support.Palette;
import app.splash.listener.ProgressListener;

public class LineColorPicker extends View {

    /**
     * Palette in drawing order. Outside edit mode it starts as a single zero (transparent) entry
     * until the colors attribute or setColors replaces it.
     */
    public int[] colors;

    public int selectedColor;

    /**
     * Pixel length of each cell along the orientation. It is zero until the view has been sized,
     * because width and height start at zero.
     */
    public int cellSize;

    public Paint paint;

    public Rect colorRect;

    public ProgressListener colorChangedListener;

    /**
     * ORIENTATION_HORIZONTAL lays cells out left to right; any other value takes the vertical
     * branches in onDraw, colorAt and computeCellSize.
     */
    public int orientation;

    static final int ORIENTATION_HORIZONTAL = 0;

    /**
     * A cell is drawn at full size only while this is true; setColors can change selectedColor
     * without setting it.
     */
    public boolean hasSelectedColor = false;

    public int width;
    public int height;

    /**
     * Set on ACTION_DOWN and cleared on cancel or outside, so ACTION_UP calls performClick only
     * for a touch that began on this view.
     */
    public boolean pendingClick = false;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        colorRect = new Rect();
        selectedColor = Color.TRANSPARENT;
        orientation = ORIENTATION_HORIZONTAL;

        if (isInEditMode())
            colors = Palette.DEFAULT;
        else
            colors = new int[1];

        initialize();

        TypedArray colorArr = context.getTheme().obtainStyledAttributes(
                attrs, Styleable.LineColorPicker, 0, 0);

        try {
            orientation = colorArr.getInteger(Styleable.LineColorPicker_orientation, ORIENTATION_HORIZONTAL);

            if (!isInEditMode()) {
                // getResourceId returns the -1 default when the attribute is unset, and 0 is not a
                // valid resource id, hence the > 0 test.
                int colorsArrayIdx = colorArr.getResourceId(Styleable.LineColorPicker_colors, -1);
                if (colorsArrayIdx > 0)
                    setColors(context.getResources().getIntArray(colorsArrayIdx));
            }

            // The index is checked against the palette here because setSelectedColorPosition
            // indexes the array directly.
            int selectedColorPosition = colorArr.getInteger(Styleable.LineColorPicker_selectedColorIndex, -1);
            if (selectedColorPosition != -1
                    && selectedColorPosition < (getColors() != null ? getColors().length : 0)) {
                setSelectedColorPosition(selectedColorPosition);
            }

        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            colorArr.recycle();
        }
    }

    private void initialize() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnColorChangedListener(ProgressListener listener) {
        colorChangedListener = listener;
    }

    public int getColor() {
        return selectedColor;
    }

    public void setSelectedColorPosition(int position) {
        setSelectedColor(colors[position]);
    }

    /**
     * A color not in the palette is ignored. Once a selection exists, repeating the current color
     * does nothing, so the redraw and the listener fire only on a real change.
     */
    public void setSelectedColor(int color) {
        if (!containsColor(colors, color))
            return;

        if (!hasSelectedColor || selectedColor != color) {
            selectedColor = color;
            hasSelectedColor = true;
            this.invalidate();

            if (colorChangedListener != null) {
                colorChangedListener.onColorChanged(color);
            }
        }
    }

    public int[] getColors() {
        return colors;
    }

    /**
     * Keeps the current color if the new palette contains it, otherwise falls back to the first
     * entry, which needs at least one color. The fallback neither sets hasSelectedColor nor
     * notifies the listener.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        if (!containsColor(colors, selectedColor)) {
            selectedColor = colors[0];
        }
        computeCellSize();
        invalidate();
    }

    public final boolean containsColor(int[] colors, int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color)
                return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (orientation == ORIENTATION_HORIZONTAL) {
            colorRect.left = 0;
            colorRect.top = 0;
            colorRect.right = 0;
            colorRect.bottom = canvas.getHeight();
            // Example: a 50 px tall canvas gives padding Math.round(4.0) = 4, so unselected cells
            // span 4 to 46 while the selected one spans 0 to 50.
            int padding = Math.round(canvas.getHeight() * 0.08f);

            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                // Each cell starts where the previous one ended; with cellSize 60 the cells cover
                // 0–60, 60–120 and so on.
                colorRect.left = colorRect.right;
                colorRect.right = colorRect.left + cellSize;

                // The selected cell is drawn at full height, the others inset.
                if (hasSelectedColor && colors[i] == selectedColor) {
                    colorRect.top = 0;
                    colorRect.bottom = canvas.getHeight();
                } else {
                    colorRect.top = padding;
                    colorRect.bottom = canvas.getHeight() - padding;
                }

                canvas.drawRect(colorRect, paint);
            }
        } else {
            colorRect.left = 0;
            colorRect.top = 0;
            colorRect.right = canvas.getWidth();
            colorRect.bottom = 0;
            // Vertical mirror of the branch above: padding is 8% of the width and insets the cells
            // on the left and right.
            int padding = Math.round(canvas.getWidth() * 0.08f);

            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                colorRect.top = colorRect.bottom;
                colorRect.bottom = colorRect.top + cellSize;

                if (hasSelectedColor && colors[i] == selectedColor) {
                    colorRect.left = 0;
                    colorRect.right = canvas.getWidth();
                } else {
                    colorRect.left = padding;
                    colorRect.right = canvas.getWidth() - padding;
                }

                canvas.drawRect(colorRect, paint);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not created by onSaveInstanceState goes straight to the superclass.
        if (!(state instanceof ColorPickerSavedState)) {

            super.onRestoreInstanceState(state);
            return;
        }

        ColorPickerSavedState savedState = (ColorPickerSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Restores the fields directly instead of calling setSelectedColor, so the listener is not
        // called.
        selectedColor = savedState.savedColor;
        hasSelectedColor = savedState.savedHasSelectedColor;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ColorPickerSavedState ss = new ColorPickerSavedState(superState);
        ss.savedColor = selectedColor;
        ss.savedHasSelectedColor = hasSelectedColor;
        return ss;
    }

    /**
     * Parcelable holder for the selection; CREATOR lets the framework rebuild it through the
     * Parcel constructor.
     */
    public static class ColorPickerSavedState extends BaseSavedState {
        public int savedColor;

        public boolean savedHasSelectedColor;

        /**
         * Reads in the order writeToParcel writes: superclass state, then the color, then the flag
         * as 1 or 0.
         */
        public ColorPickerSavedState(Parcel source) {
            super(source);
            savedColor = source.readInt();
            savedHasSelectedColor = source.readInt() == 1;
        }

        public ColorPickerSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedColor);
            dest.writeInt(savedHasSelectedColor ? 1 : 0);
        }

        public static final Parcelable.Creator<ColorPickerSavedState> CREATOR = new Parcelable.Creator<ColorPickerSavedState>() {
            @Override
            public ColorPickerSavedState createFromParcel(Parcel in) {
                return new ColorPickerSavedState(in);
            }

            @Override
            public ColorPickerSavedState[] newArray(int size) {
                return new ColorPickerSavedState[size];
            }
        };
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.width = width;
        this.height = height;

        // Recomputed here because the cell length depends on the new width or height.
        computeCellSize();

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    // Splits the view's length along the orientation evenly between the colors.
    public final int computeCellSize() {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // Example: width 300 with 5 colors gives 60; width 200 with 3 colors gives
            // Math.round(66.67) = 67.
            cellSize = Math.round(width / (colors.length * 1.0f));
        } else {
            cellSize = Math.round(height / (colors.length * 1.0f));
        }
        return cellSize;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // MOVE and UP both select, so dragging across the strip changes the color continuously.
        // Returning true keeps the later events of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pendingClick = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                pendingClick = false;
                break;
            case MotionEvent.ACTION_MOVE:
                setSelectedColor(colorAt(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                setSelectedColor(colorAt(event.getX(), event.getY()));
                if (pendingClick) {
                    performClick();
                }
                break;
        }

        return true;
    }

    // Returns the color of the cell under the point, or the current color if none.
    public final int colorAt(float x, float y) {
        int color;
        int top = 0;
        int bottom = 0;
        int right = 0;

        if (orientation == ORIENTATION_HORIZONTAL) {
            // In this branch, top and right hold a cell's left and right x edges. Ranges are
            // inclusive at both ends, so a point on a shared edge goes to the earlier cell: with
            // cellSize 60, x = 120 picks index 1 and x = 121 picks index 2.
            for (int i = 0; i < colors.length; i++) {
                right = top + cellSize;
                color = colors[i];
                if (top <= x && right >= x)
                    return color;
                top = right;
            }
        } else {
            for (int i = 0; i < colors.length; i++) {
                top = bottom;
                bottom = top + cellSize;
                color = colors[i];
                if (top <= y && bottom >= y)
                    return color;
            }
        }

        // Reached when the point lies beyond the last cell, for instance past the rounded total
        // length or outside the view during a drag.
        return selectedColor;
    }
}
