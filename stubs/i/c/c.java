// Stands in for the download library's completion listener.
package i.c;

public interface c {

    /** Called on the main thread once the file is fully written. */
    void a();

    /** Called on the main thread when the download failed; the partial file is already gone. */
    void a(a error);
}
