// Stands in for Glide's DrawableTransitionOptions.
package i.b.a.n.w.e;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import i.b.a.k_2;

public class c extends k_2 {

    public c() {
    }

    @Override
    public TransitionOptions<?, ?> unwrap() {
        if (b == null) {
            return new DrawableTransitionOptions();
        }
        return DrawableTransitionOptions.with(b.unwrap());
    }
}
