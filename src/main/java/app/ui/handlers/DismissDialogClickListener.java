/*
 * Dialog button handler that closes the AlertDialog stored at construction, not the
 * DialogInterface passed into onClick.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import world.media.event.invitation.videomaker.ui.activity.Activity_Exit;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Whatever button index i arrives, the same stored dialog is dismissed and the activity
        // field is left alone.
        dialog.dismiss();
    }

    public final Activity_Exit activity;
    public final AlertDialog dialog;

    public DismissDialogClickListener(Activity_Exit activity_Exit, AlertDialog alertDialog) {
        activity = activity_Exit;
        dialog = alertDialog;
    }
}
