// Stands in for the FFmpeg wrapper library's callback interface.
package Jni;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** Fraction done, 0..1. */
    void onProgress(float progress);
}
