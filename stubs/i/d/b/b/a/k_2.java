// Stand-in for the mobile ads SDK's FullScreenContentCallback (renamed build name i.d.b.b.a.k_2): the stand-ins never call it.
package i.d.b.b.a;

public abstract class k_2 {

    /** onAdDismissedFullScreenContent(). */
    public void a() {
    }

    /** onAdFailedToShowFullScreenContent(AdError). */
    public void a(a adError) {
    }

    /** onAdShowedFullScreenContent(). */
    public void b() {
    }
}
