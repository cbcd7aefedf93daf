// Stands in for the download library's error object, handed to c.a(a) when a download fails.
package i.c;

public class a extends Exception {

    private static final long serialVersionUID = 1L;

    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
