// Stand-in for the mobile ads SDK's AdLoader (renamed build name i.d.b.b.a.d): never loads an ad.
package i.d.b.b.a;

import android.content.Context;

import i.d.b.b.e.a.co2;

public class d {
    public final Context a;
    public final co2 b;

    public d(Context context, co2 loader) {
        a = context;
        b = loader;
    }
}
