package g.i.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * AndroidX Core's ContextCompat under its renamed build name: c is getDrawable.
 */
public class a {

    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
