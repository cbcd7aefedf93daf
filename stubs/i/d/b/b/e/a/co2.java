// Stand-in for the mobile ads SDK's internal ad loader (i.d.b.b.e.a.co2, a name given here to the type ho2.S1() builds): never loads an ad.
package i.d.b.b.e.a;

import android.os.RemoteException;

public class co2 {

    /** loadAd(request): loads nothing and never calls back. */
    public void b(vm2 request) throws RemoteException {
    }
}
