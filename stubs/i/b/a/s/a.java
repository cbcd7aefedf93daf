// Stands in for Glide's AndroidResourceSignature.
package i.b.a.s;

import android.content.Context;

import i.b.a.n.m_2;

public class a {

    private a() {
    }

    /** AndroidResourceSignature.obtain(context). */
    public static m_2 a(Context context) {
        return new m_2(com.bumptech.glide.signature.AndroidResourceSignature.obtain(context));
    }
}
