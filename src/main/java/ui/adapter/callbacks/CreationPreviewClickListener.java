/*
 * Opens the preview screen for one saved creation, passing the file's path and an isCreation flag
 * of true. Items at even positions with a network connection first show the adapter's progress
 * dialog and wait 1.5 seconds. They then start the preview, ask App for an interstitial and
 * dismiss the dialog. Every other case starts the preview at once. The adapter's context must be
 * an Activity, because it is cast to one to start the screen.
 */
package ui.adapter.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.support.ui.DialogHelper;

import world.media.event.invitation.videomaker.App;
import world.media.event.invitation.videomaker.ui.activity.VideoPreviewActivity;
import world.media.event.invitation.videomaker.ui.adapter.CreationAdapter;

public class CreationPreviewClickListener implements View.OnClickListener {

    public final CreationAdapter adapter;
    public final int position;

    public CreationPreviewClickListener(CreationAdapter adapter,
                                        int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only even positions take the delayed path: 0, 2 and 4 wait, while 1 and 3 go straight to
        // the preview.
        if (position % 2 == 0) {
            if (DialogHelper.isNetworkConnected()) {
                adapter.progressDialog.show();
                // The delay is 1500 ms while the dialog is visible; the Runnable reads
                // files[position] when it runs, not at tap time.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                Intent intent = new Intent(adapter.context, VideoPreviewActivity.class);
                                intent.putExtra("videofilepath", adapter.files[position].getPath());
                                intent.putExtra("isCreation", true);
                                ((Activity) adapter.context).startActivity(intent);
                                // Called after startActivity and before the dialog is dismissed.
                                App.showInterstitialIfLoaded();
                                adapter.progressDialog.dismiss();

                            }
                        }, 1500);

            } else {
                Intent intent = new Intent(adapter.context, VideoPreviewActivity.class);
                intent.putExtra("videofilepath", adapter.files[position].getPath());
                intent.putExtra("isCreation", true);
                ((Activity) adapter.context).startActivity(intent);
            }
        } else {
            Intent intent = new Intent(adapter.context, VideoPreviewActivity.class);
            intent.putExtra("videofilepath", adapter.files[position].getPath());
            intent.putExtra("isCreation", true);
            ((Activity) adapter.context).startActivity(intent);
        }
    }
}
