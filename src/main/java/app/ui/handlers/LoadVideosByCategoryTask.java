/*
 * Fetches the videos of one category on a background thread and, on the UI thread, shows them in a
 * two-column grid, stores them in slot 0 of the caller's array and clears the progress bar and
 * swipe refresh. The result goes straight to the adapter, with no separate branch for an empty or
 * null list.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;

import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class LoadVideosByCategoryTask extends AsyncTask<Void, Void, List<VideoModel>> {

    public final VideoListActivity activity;
    public final String category;
    /**
     * One-element array shared with the caller; each onPostExecute overwrites index 0 with the
     * latest result.
     */
    public final List[] resultHolder;

    public LoadVideosByCategoryTask(VideoListActivity videoListActivity, String category, List[] lists) {
        activity = videoListActivity;
        this.category = category;
        resultHolder = lists;
    }

    @Override
    public List<VideoModel> doInBackground(Void... params) {
        List<VideoModel> videosList = ((VideoDaoImpl) AppDatabase.getDatabase(activity).database.videoDao()).getVideosByCategory(category);
        return videosList;
    }

    @Override
    public void onPostExecute(List<VideoModel> list) {
        super.onPostExecute(list);
        resultHolder[0] = list;
        VideoListAdapter videoListAdapter = new VideoListAdapter(activity, list, false, activity);
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.recyclerView.setAdapter(videoListAdapter);
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
