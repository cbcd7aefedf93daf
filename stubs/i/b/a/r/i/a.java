// Stands in for Glide's DrawableCrossFadeFactory.
package i.b.a.r.i;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class a {

    private final DrawableCrossFadeFactory factory;

    public a(int duration, boolean crossFadeEnabled) {
        this.factory = new DrawableCrossFadeFactory.Builder(duration)
                .setCrossFadeEnabled(crossFadeEnabled)
                .build();
    }

    public DrawableCrossFadeFactory unwrap() {
        return factory;
    }
}
