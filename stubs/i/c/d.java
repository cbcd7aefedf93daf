// Stands in for the download library's pause listener (downloads here are never paused).
package i.c;

public interface d {

    void onPause();
}
