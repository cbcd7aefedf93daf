// Stand-in for the mobile ads SDK's internal NativeAdOptions wrapper (renamed build name i.d.b.b.e.a.m2).
package i.d.b.b.e.a;

import i.d.b.b.a.w.d;

public class m2 {

    public m2(d options) {
    }
}
