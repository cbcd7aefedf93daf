/*
 * Keeps a DisplayMode on a VideoView, and in every mode measures the view at the size its parent's
 * measure specs give.
 */
package world.media.event.invitation.videomaker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ScalableVideoView extends VideoView {

    public enum DisplayMode {
        ORIGINAL,
        FULL_SCREEN,
        ZOOM
    }

    public DisplayMode displayMode = DisplayMode.ORIGINAL;

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        DisplayMode mode = this.displayMode;
        if (mode != DisplayMode.ORIGINAL
                && mode != DisplayMode.FULL_SCREEN) {
            // zoom mode is measured the same as the other modes
            DisplayMode zoom = DisplayMode.ZOOM;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Only the field is updated. No new layout is requested here.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }
}
