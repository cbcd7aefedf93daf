// Stands in for the download library's progress value.
package i.c;

public class h_2 {

    /** Bytes written so far. */
    public long b;

    /** Total bytes from Content-Length, or -1 when the server sent none. */
    public long c;

    public h_2(long current, long total) {
        this.b = current;
        this.c = total;
    }
}
