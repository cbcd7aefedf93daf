/*
 * Re-exports the app's generated R.styleable entries for LineColorPicker under this package; each
 * index constant selects its attribute from the TypedArray that obtainStyledAttributes returns for
 * the LineColorPicker array.
 */
package lib.ui.color.picker.line;

import world.media.event.invitation.videomaker.R;

/**
 * The LineColorPicker attributes declared in res/values/attrs.xml.
 */
public final class Styleable {
    public static final int[] LineColorPicker = R.styleable.LineColorPicker;
    public static final int LineColorPicker_orientation = R.styleable.LineColorPicker_orientation;
    public static final int LineColorPicker_colors = R.styleable.LineColorPicker_colors;
    public static final int LineColorPicker_selectedColorIndex = R.styleable.LineColorPicker_selectedColorIndex;
}
