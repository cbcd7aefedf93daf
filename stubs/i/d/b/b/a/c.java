// Stand-in for the mobile ads SDK's AdListener (renamed build name i.d.b.b.a.c): the stand-ins never call it.
package i.d.b.b.a;

public abstract class c {

    /** onAdFailedToLoad(int errorCode). */
    public void b(int errorCode) {
    }

    /** onAdClosed(). */
    public void l() {
    }

    /** onAdLoaded(). */
    public void u() {
    }
}
