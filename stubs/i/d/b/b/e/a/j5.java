// Stand-in for the mobile ads SDK's internal OnUnifiedNativeAdLoadedListener wrapper (renamed build name i.d.b.b.e.a.j5): never calls the listener.
package i.d.b.b.e.a;

import i.d.b.b.a.w.k_2;

public class j5 {

    public j5(k_2.a listener) {
    }
}
