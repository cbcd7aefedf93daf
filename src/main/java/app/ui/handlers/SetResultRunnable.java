/*
 * Hands a chosen UserDetailModel back to whatever started HistoryListActivity: sets RESULT_OK with
 * the model under UserDetailObject, finishes the activity, calls App.showInterstitialIfLoaded and
 * dismisses the progress dialog.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;

import app.storage.UserDetailModel;

import world.media.event.invitation.videomaker.App;
import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;

public class SetResultRunnable implements Runnable {

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("UserDetailObject", userDetail);
        activity.setResult(Activity.RESULT_OK, intent);
        // finish() only schedules the close, so the calls after it still reach the live activity
        // object.
        activity.finish();
        App.showInterstitialIfLoaded();
        activity.progressDialog.dismiss();
    }

    public final HistoryListActivity activity;
    public final UserDetailModel userDetail;

    public SetResultRunnable(HistoryListActivity historyListActivity, UserDetailModel userDetailModel) {
        activity = historyListActivity;
        userDetail = userDetailModel;
    }
}
