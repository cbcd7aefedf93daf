// Stands in for Glide's RequestOptions.
package i.b.a.r;

import com.bumptech.glide.request.RequestOptions;

import i.b.a.n.m_2;

public class e {

    private RequestOptions options;

    public e() {
        this(new RequestOptions());
    }

    public e(RequestOptions options) {
        this.options = options;
    }

    /** signature(key). */
    public e a(m_2 key) {
        options = options.signature(key.unwrap());
        return this;
    }

    public RequestOptions unwrap() {
        return options;
    }
}
