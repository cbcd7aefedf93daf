// Stands in for the download library's start listener.
package i.c;

public interface f_2 {

    /** Called on the main thread when the download starts. */
    void a();
}
