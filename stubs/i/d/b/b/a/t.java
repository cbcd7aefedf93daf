// Stand-in for the mobile ads SDK's VideoOptions (renamed build name i.d.b.b.a.t) and its Builder t.a.
package i.d.b.b.a;

public class t {

    public t(a builder) {
    }

    public static class a {
        /** startMuted. */
        public boolean a = true;

        /** build(). */
        public t a() {
            return new t(this);
        }
    }
}
