// Stand-in for the mobile ads SDK's UnifiedNativeAd (renamed build name i.d.b.b.a.w.k_2): the stand-ins never make one.
package i.d.b.b.a.w;

import i.d.b.b.a.s;

public abstract class k_2 {

    /** getAdvertiser(). */
    public abstract String a();

    /** getBody(). */
    public abstract String b();

    /** getCallToAction(). */
    public abstract String c();

    /** getHeadline(). */
    public abstract String d();

    /** getPrice(). */
    public abstract String e();

    /** getStarRating(). */
    public abstract Double f();

    /** getStore(). */
    public abstract String g();

    /** getVideoController(). */
    public abstract s h();

    /** OnUnifiedNativeAdLoadedListener. */
    public interface a {

        void a(k_2 unifiedNativeAd);
    }
}
