// Stands in for Glide's RequestBuilder; hands on to the real one. The model and transition may be
// set through the public fields and are applied when a(ImageView) runs.
package i.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;

import i.b.a.r.e;

public class i_2 {

    /** Transition options; applied by a(ImageView) when set. */
    public k_2 F;
    /** True while no transition was chosen (Glide's isDefaultTransitionOptionsSet). */
    public boolean I = true;
    /** Model to load. */
    public Object G;
    /** True once G was set. */
    public boolean J;
    /** Context of the request. */
    public Context B;

    private RequestBuilder<Object> builder;

    @SuppressWarnings("unchecked")
    public i_2(RequestBuilder<?> builder, Context context) {
        this.builder = (RequestBuilder<Object>) builder;
        this.B = context;
    }

    /** placeholder(resId). */
    public i_2 a(int resId) {
        builder = builder.placeholder(resId);
        return this;
    }

    /** skipMemoryCache(skip). */
    public i_2 a(boolean skip) {
        builder = builder.skipMemoryCache(skip);
        return this;
    }

    /** load(url). */
    public i_2 a(String url) {
        G = url;
        J = true;
        return this;
    }

    /** diskCacheStrategy(strategy). */
    public i_2 a(i.b.a.n.u.k_2 strategy) {
        builder = builder.diskCacheStrategy(strategy.unwrap());
        return this;
    }

    /** apply(options). */
    public i_2 a(e options) {
        builder = builder.apply(options.unwrap());
        return this;
    }

    /** into(view), after applying the model and transition fields. */
    @SuppressWarnings("unchecked")
    public void a(ImageView view) {
        if (J) {
            builder = builder.load(G);
        }
        if (F != null) {
            builder = builder.transition((TransitionOptions<?, ? super Object>) F.unwrap());
        }
        builder.into(view);
    }
}
