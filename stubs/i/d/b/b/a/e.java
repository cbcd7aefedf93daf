// Stand-in for the mobile ads SDK's AdRequest (renamed build name i.d.b.b.a.e) and its Builder e.a.
package i.d.b.b.a;

import i.d.b.b.e.a.gq2;

public class e {

    public e(a builder) {
    }

    public static class a {
        /** Request data; its set d holds test device ids. */
        public final gq2 a = new gq2();

        /** build(). */
        public e a() {
            return new e(this);
        }
    }
}
