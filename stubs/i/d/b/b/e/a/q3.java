// Stand-in for the mobile ads SDK's internal native ad image (i.d.b.b.e.a.q3, a name given here to the type of b5.c): holds only the drawable.
package i.d.b.b.e.a;

import android.graphics.drawable.Drawable;

public class q3 {
    public Drawable b_3;
}
