/*
 * Writes the category name of each InvitationvideosItem in videos to the category table on a
 * background thread, one insert transaction per item in list order. onPostExecute adds nothing
 * beyond the superclass call, so the task changes no UI and returns no result.
 */
package app.ui.handlers;

import android.os.AsyncTask;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.VideoCategoryDaoImpl;
import app.storage.VideoCategoryModel;

import world.media.event.invitation.videomaker.beans.InvitationvideosItem;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;

public class SaveCategoriesTask extends AsyncTask<Void, Void, Void> {

    public final VideoListActivity activity;
    public final List videos;

    @Override
    public Void doInBackground(Void... arg0) {
        for (int i = 0; i < videos.size(); i++) {
            VideoCategoryModel categoryModel = new VideoCategoryModel();
            // Only category is copied from each item; id keeps the default value of the new model.
            categoryModel.category = ((InvitationvideosItem) videos.get(i)).getCategory();
            VideoCategoryDaoImpl categoryDao = (VideoCategoryDaoImpl) AppDatabase.getDatabase(activity).database.videoCategoryDao();
            // insert the category inside a transaction
            categoryDao.db.assertNotSuspendingTransaction();
            // Each item gets its own transaction, so items inserted before a failure stay
            // committed.
            categoryDao.db.beginTransaction();
            // A throwing insert skips setTransactionSuccessful(), still runs endTransaction() in
            // finally, and ends the loop, so later items stay unstored.
            try {
                categoryDao.insertionAdapter.insert(categoryModel);
                categoryDao.db.setTransactionSuccessful();
            } finally {
                categoryDao.db.endTransaction();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }

    public SaveCategoriesTask(VideoListActivity videoListActivity, List list) {
        activity = videoListActivity;
        videos = list;
    }
}
