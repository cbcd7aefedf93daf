// Stands in for the download library's progress listener.
package i.c;

public interface e {

    /** Called on the main thread as bytes arrive. */
    void a(h_2 progress);
}
