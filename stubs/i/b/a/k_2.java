// Stands in for Glide's TransitionOptions.
package i.b.a;

import com.bumptech.glide.TransitionOptions;

public abstract class k_2 {

    /** Cross-fade factory. */
    public i.b.a.r.i.a b;

    /** The Glide TransitionOptions these stand for. */
    public abstract TransitionOptions<?, ?> unwrap();
}
