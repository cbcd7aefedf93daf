// Stand-in for the mobile ads SDK's internal remote-call wrapper (renamed build name i.d.b.b.e.a.un2).
package i.d.b.b.e.a;

import android.content.Context;

public abstract class un2<T> {

    public abstract T a(Context context, boolean remote);
}
