// Stand-in for the mobile ads SDK's internal AdLoader builder (renamed build name i.d.b.b.e.a.ho2): never loads an ad.
package i.d.b.b.e.a;

import android.os.RemoteException;

public class ho2 {

    /** Adds an OnUnifiedNativeAdLoadedListener: it is never called. */
    public void a(j5 listener) throws RemoteException {
    }

    /** Sets the NativeAdOptions. */
    public void a(m2 options) throws RemoteException {
    }

    /** Sets the AdListener: it is never called. */
    public void a(om2 listener) throws RemoteException {
    }

    /** Builds the loader. */
    public co2 S1() throws RemoteException {
        return new co2();
    }
}
