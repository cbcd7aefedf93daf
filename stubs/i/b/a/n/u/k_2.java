// Stands in for Glide's DiskCacheStrategy.
package i.b.a.n.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class k_2 {

    /** DiskCacheStrategy.ALL. */
    public static final k_2 a_5 = new k_2(DiskCacheStrategy.ALL);

    private final DiskCacheStrategy strategy;

    private k_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    public DiskCacheStrategy unwrap() {
        return strategy;
    }
}
