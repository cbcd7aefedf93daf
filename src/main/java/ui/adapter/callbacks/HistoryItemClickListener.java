/*
 * Returns the tapped history entry to the screen that opened the history list, as a
 * UserDetailObject extra with RESULT_OK, and then closes the list. With a network connection the
 * progress dialog shows and SetResultRunnable runs after 1.5 seconds. Without one, the result is
 * set and the activity finished immediately.
 */
package ui.adapter.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.storage.UserDetailModel;
import app.support.ui.DialogHelper;
import app.ui.handlers.SetResultRunnable;

import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;
import world.media.event.invitation.videomaker.ui.adapter.HistoryAdapter;

public class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(HistoryAdapter adapter,
                                    int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The entry is taken at tap time, so the delayed path returns this same object.
        UserDetailModel item = adapter.items.get(position);
        // The adapter's listener must be the HistoryListActivity itself, or this cast throws
        // ClassCastException.
        HistoryListActivity activity = (HistoryListActivity) adapter.listener;
        if (DialogHelper.isNetworkConnected()) {
            activity.progressDialog.show();
            new Handler().postDelayed(new SetResultRunnable(activity, item), 1500L);
        } else {
            Intent intent = new Intent();
            intent.putExtra("UserDetailObject", item);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
