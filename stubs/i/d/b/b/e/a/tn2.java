// Stand-in for the mobile ads SDK's internal client singleton holder (renamed build name i.d.b.b.e.a.tn2).
package i.d.b.b.e.a;

public class tn2 {
    public static final tn2 j = new tn2();

    /** The client factory. */
    public final hn2 b = new hn2();
}
