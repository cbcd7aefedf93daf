// Stand-in for the mobile ads SDK's internal UnifiedNativeAd implementation (renamed build name i.d.b.b.e.a.b5): the stand-ins never make one.
package i.d.b.b.e.a;

import i.d.b.b.a.w.k_2;

public abstract class b5 extends k_2 {
    /** The icon image, or null. */
    public q3 c;
}
