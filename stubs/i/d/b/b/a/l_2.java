// Stand-in for the mobile ads SDK's InterstitialAd (renamed build name i.d.b.b.a.l_2): never loads an ad.
package i.d.b.b.a;

import android.content.Context;

public class l_2 {

    public l_2(Context context) {
    }

    /** setAdUnitId(String). */
    public void a(String adUnitId) {
    }

    /** setAdListener(AdListener): the listener is never called. */
    public void a(c listener) {
    }

    /** loadAd(AdRequest): loads nothing. */
    public void a(e request) {
    }

    /** isLoaded(): no ad is ever loaded. */
    public boolean a() {
        return false;
    }

    /** show(): there is never an ad to show. */
    public void b() {
    }
}
