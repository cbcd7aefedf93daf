// Stand-in for the mobile ads SDK's NativeAdOptions (renamed build name i.d.b.b.a.w.d) and its Builder d.a.
package i.d.b.b.a.w;

import i.d.b.b.a.t;

public class d {

    public d(a builder) {
    }

    public static class a {
        /** Video options. */
        public t e;

        /** build(). */
        public d a() {
            return new d(this);
        }
    }
}
