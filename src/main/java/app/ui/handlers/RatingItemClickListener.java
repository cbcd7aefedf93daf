/*
 * On a list tap, shows a yes/no dialog for the tapped entry and on yes opens its store page. It
 * first tries a market: URI and, if no app handles that, falls back to an http URL. The position
 * captured from the tap indexes items in every later lookup, so items must not shrink between the
 * tap and the answer.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.support.ui.TextValues;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.ui.activity.Activity_Exit;

/**
 * Asks before opening the store page of the tapped entry. appName is the shown name; packageName
 * becomes the id in the link.
 */
public class RatingItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity_Exit activity;
    /**
     * Raw list whose elements are cast to TextValues at each use; an element of any other type
     * throws ClassCastException.
     */
    public final ArrayList items;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        new AlertDialog.Builder(activity, R.style.CustomDialogTheme).setTitle(((TextValues) items.get(position)).appName).setMessage(new StringBuilder("Do you want to open ").append(((TextValues) items.get(position)).appName).append(" in Google Play Store?").toString()).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((TextValues) items.get(position)).packageName)));
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ((TextValues) items.get(position)).packageName)));
                    dialog.dismiss();
                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).show();
    }

    public RatingItemClickListener(Activity_Exit activity_Exit, ArrayList arrayList) {
        activity = activity_Exit;
        items = arrayList;
    }
}
