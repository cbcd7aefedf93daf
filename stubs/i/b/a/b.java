// Stands in for Glide (renamed build name i.b.a.b); hands on to com.bumptech.glide.Glide.
package i.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

import i.b.a.o.l;

public class b {

    /** The request manager retriever. */
    public final l g_4;

    private b(Glide glide) {
        this.g_4 = new l(glide.getRequestManagerRetriever());
    }

    /** Glide.get(context). */
    public static b a(Context context) {
        return new b(Glide.get(context));
    }

    /** Glide.with(context). */
    public static j_2 b(Context context) {
        return new j_2(Glide.with(context), context);
    }
}
