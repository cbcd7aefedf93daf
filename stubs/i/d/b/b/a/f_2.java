// Stand-in for the mobile ads SDK's AdSize (renamed build name i.d.b.b.a.f_2).
package i.d.b.b.a;

import android.content.Context;

public class f_2 {

    private f_2() {
    }

    /** Adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int width) {
        return new f_2();
    }
}
