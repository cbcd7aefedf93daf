/*
 * Stateless button listener that dismisses whatever dialog it is attached to. Because it holds no
 * state and its constructor is private, the single INSTANCE is shared.
 */
package app.support.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private DismissClickListener() {}
}
