// Stands in for Glide's RequestManager; hands on to the real one.
package i.b.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import i.b.a.r.e;

public class j_2 {

    /** Options for decoding a GIF. */
    public static final e n = new e(RequestOptions.decodeTypeOf(GifDrawable.class).lock());

    private final RequestManager manager;
    private final Context context;

    public j_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /** load(url) as a Drawable. */
    public i_2 a(String url) {
        return b().a(url);
    }

    /** as(resourceClass); the renamed GifDrawable token maps to Glide's GifDrawable. */
    public i_2 a(Class<?> resourceClass) {
        Class<?> real = resourceClass == i.b.a.n.w.g.c.class ? GifDrawable.class : resourceClass;
        return new i_2(manager.as(real), context);
    }

    /** asDrawable(). */
    public i_2 b() {
        return new i_2(manager.asDrawable(), context);
    }
}
