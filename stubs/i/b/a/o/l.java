// Stands in for Glide's RequestManagerRetriever; hands on to the real one.
package i.b.a.o;

import android.app.Activity;

import com.bumptech.glide.manager.RequestManagerRetriever;

import i.b.a.j_2;

public class l {

    private final RequestManagerRetriever retriever;

    public l(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    /** get(activity); a FragmentActivity gets its support fragment manager's RequestManager. */
    public j_2 a(Activity activity) {
        return new j_2(retriever.get(activity), activity);
    }
}
