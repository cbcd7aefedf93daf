package app.splash.listener;

/**
 * Tells the colour a colour picker now has.
 */
public interface ProgressListener {
    void onColorChanged(int color);
}
