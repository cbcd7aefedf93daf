package app.splash.listener;

/**
 * This interface fixes no range or unit for progress.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
