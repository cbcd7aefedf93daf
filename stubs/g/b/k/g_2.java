package g.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog under its renamed build name: a(which, text, listener) sets a button.
 * Its builder a keeps the dialog's parameters in b and a() creates the dialog from them.
 */
public class g_2 extends AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    /**
     * The builder's parameters: t the custom view (s its layout id, u whether its spacing is
     * given), h the message, i/j the positive button, k/l the negative button, m cancelable.
     */
    public static class b {
        public View t;
        public int s;
        public boolean u;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
    }

    public static class a {
        public final b a = new b();
        public final Context context;

        public a(Context context) {
            this.context = context;
        }

        public g_2 a() {
            g_2 dialog = new g_2(context);
            if (a.t != null) {
                dialog.setView(a.t);
            }
            if (a.h != null) {
                dialog.setMessage(a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            dialog.setCancelable(a.m);
            return dialog;
        }
    }
}
