/*
 * Persists the given UserDetailModel on a background thread, updating the existing row when the
 * activity's detailsLoaded flag is set and inserting a new one otherwise, each in its own
 * transaction. onPostExecute runs only after the write finishes and opens EditVideoActivity,
 * passing the same model and the activity's videoItem as extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.AsyncTask;

import app.storage.AppDatabase;
import app.storage.UserDetailDaoImpl;
import app.storage.UserDetailModel;

import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;
import world.media.event.invitation.videomaker.ui.activity.GetDetailActivity;

public class SaveUserDetailTask extends AsyncTask<Void, Void, Void> {

    @Override
    public Void doInBackground(Void... voids) {
        // detailsLoaded is read when doInBackground runs, and its value at that moment picks
        // update or insert.
        if (activity.detailsLoaded) {
            // update the existing row inside a transaction
            UserDetailDaoImpl userDetailDao = (UserDetailDaoImpl) AppDatabase.getDatabase(activity).database.userDetailDao();
            userDetailDao.db.assertNotSuspendingTransaction();
            userDetailDao.db.beginTransaction();
            try {
                // An update matches rows by primary key, so userDetail needs the id of a stored
                // row for this branch to change anything.
                userDetailDao.updateAdapter.handle(userDetail);
                userDetailDao.db.setTransactionSuccessful();
            } finally {
                userDetailDao.db.endTransaction();
            }
            return null;
        } else {
            // insert a new row inside a transaction
            UserDetailDaoImpl userDetailDao = (UserDetailDaoImpl) AppDatabase.getDatabase(activity).database.userDetailDao();
            userDetailDao.db.assertNotSuspendingTransaction();
            userDetailDao.db.beginTransaction();
            try {
                // A throwing insert skips setTransactionSuccessful() while endTransaction() in
                // finally still runs.
                userDetailDao.insertionAdapter.insert(userDetail);
                userDetailDao.db.setTransactionSuccessful();
            } finally {
                userDetailDao.db.endTransaction();
            }
            return null;
        }
    }

    @Override
    public void onPostExecute(Void voids) {
        super.onPostExecute(voids);
        Intent intent = new Intent(activity, EditVideoActivity.class);
        // The receiving activity must read the keys UserDetailFroVideo and VideoPath as written
        // here; passing the model as an extra requires it to be Serializable or Parcelable.
        intent.putExtra("UserDetailFroVideo", userDetail);
        intent.putExtra("VideoPath", activity.videoItem);
        activity.startActivity(intent);
    }

    public SaveUserDetailTask(GetDetailActivity getDetailActivity, UserDetailModel userDetailModel) {
        activity = getDetailActivity;
        userDetail = userDetailModel;
    }

    public final GetDetailActivity activity;
    public final UserDetailModel userDetail;
}
