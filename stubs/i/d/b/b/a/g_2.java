// Stand-in for the mobile ads SDK's AdView (renamed build name i.d.b.b.a.g_2): an empty view that never loads an ad.
package i.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    /** loadAd(AdRequest): loads nothing. */
    public void a(e request) {
    }
}
