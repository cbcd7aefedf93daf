// Stand-in for the mobile ads SDK's internal request parcel factory (renamed build name i.d.b.b.e.a.wm2).
package i.d.b.b.e.a;

import android.content.Context;

public class wm2 {

    private wm2() {
    }

    public static vm2 a(Context context, dq2 request) {
        return new vm2();
    }
}
