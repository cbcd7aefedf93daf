// Stands in for the download library's cancel listener.
package i.c;

public interface b {

    /** Called on the main thread after the download was cancelled. */
    void a();
}
