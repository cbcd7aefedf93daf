/*
 * Reads every VideoCategoryModel row off the main thread, then loads the videos of the first
 * category, and back on the UI thread rebuilds the activity's tabs and two-column video grid. The
 * category list travels through slot 0 of the caller's array: doInBackground writes it and
 * onPostExecute reads it, so the caller can also see it afterwards. A null video list, which
 * happens when no category rows exist, shows the empty image and a message dialog instead of a
 * grid. Both paths end by hiding the progress bar and stopping the swipe refresh.
 */
package app.ui.handlers;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.VideoCategoryDaoImpl;
import app.storage.VideoCategoryModel;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;
import app.support.ui.DialogHelper;

import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class LoadCategoriesTask extends AsyncTask<Void, Void, List<VideoModel>> {

    public final VideoListActivity activity;
    /**
     * One-element holder shared with the caller; index 0 receives the loaded categories, so a
     * zero-length array would make the assignment in doInBackground throw.
     */
    public final List[] categoryLists;

    @Override
    public List<VideoModel> doInBackground(Void... params) {
        VideoCategoryDaoImpl categoryDao = (VideoCategoryDaoImpl) AppDatabase.getDatabase(activity).database.videoCategoryDao();
        List<VideoModel> videosList = null;
        // read all stored categories
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoCategoryModel", 0);
        categoryDao.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(categoryDao.db, query, false, null);
        ArrayList<VideoCategoryModel> categories;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            // Presized to the row count; with no rows the loop never runs and the list stays empty
            // rather than null.
            categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VideoCategoryModel categoryModel = new VideoCategoryModel();
                categoryModel.id = cursor.getInt(idIndex);
                categoryModel.category = cursor.getString(categoryIndex);
                categories.add(categoryModel);
            }
        } finally {
            // Closing the cursor and calling query.release() sit in finally, so both happen even when
            // reading a row throws.
            cursor.close();
            query.release();
        }
        categoryLists[0] = categories;
        // Only the first category's videos are fetched; with no categories videosList stays null,
        // and onPostExecute takes that as the failure branch.
        if (categoryLists[0].size() > 0) {
            videosList = ((VideoDaoImpl) AppDatabase.getDatabase(activity).database.videoDao()).getVideosByCategory(((VideoCategoryModel) categoryLists[0].get(0)).category);
        }
        return videosList;
    }

    @Override
    public void onPostExecute(List<VideoModel> videoList) {
        List<VideoCategoryModel> list = categoryLists[0];
        super.onPostExecute(videoList);
        activity.tabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout tabLayout = activity.tabLayout;
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setText(list.get(i).category.toString());
            // The second argument selects a tab only while none exist yet, so with three
            // categories just the first added tab, index 0, ends up selected.
            tabLayout.addTab(newTab, tabLayout.getTabCount() == 0);
        }
        if (videoList != null) {
            activity.noCertificateImage.setVisibility(View.GONE);
            VideoListAdapter videoListAdapter = new VideoListAdapter(activity, videoList, false, activity);
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setAdapter(videoListAdapter);
        } else {
            activity.noCertificateImage.setVisibility(View.VISIBLE);
            DialogHelper.showMessageDialog(activity, "No internet connection");
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public LoadCategoriesTask(VideoListActivity videoListActivity, List[] lists) {
        activity = videoListActivity;
        categoryLists = lists;
    }
}
