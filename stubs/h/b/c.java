package h.b;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's internal Utils under its renamed build name, used by the hand-written
 * *_ViewBinding classes.
 */
public class c {

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
