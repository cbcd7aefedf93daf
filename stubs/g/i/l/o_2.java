package g.i.l;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * AndroidX Core's ViewCompat under its renamed build name: x is isLaidOut.
 */
public class o_2 {

    public static boolean x(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
