// Stand-in for the mobile ads SDK's internal AdLoader builder call (renamed build name i.d.b.b.e.a.on2): gives a loader builder that never loads an ad.
package i.d.b.b.e.a;

import android.content.Context;

public class on2 extends un2<ho2> {

    public on2(hn2 client, Context context, String adUnitId, va adapterFactory) {
    }

    @Override
    public ho2 a(Context context, boolean remote) {
        return new ho2();
    }
}
