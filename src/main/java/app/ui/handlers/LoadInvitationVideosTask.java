/*
 * Loads all stored VideoModel rows off the main thread, then builds the video grid from the
 * InvitationBeans category at position, giving the adapter both that category's cards and the
 * stored videos. onPreExecute shows the progress bar before the query and onPostExecute hides it
 * and stops the swipe refresh, so the two bracket the load.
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

import world.media.event.invitation.videomaker.beans.InvitationBeans;
import world.media.event.invitation.videomaker.beans.InvitationcardsItem;
import world.media.event.invitation.videomaker.beans.InvitationvideosItem;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class LoadInvitationVideosTask extends AsyncTask<Void, Void, List<VideoModel>> {

    @Override
    public void onPostExecute(List<VideoModel> result) {
        super.onPostExecute(result);
        // Publishes the stored videos through slot 0 of the caller's array before the adapter is
        // built.
        videoLists[0] = result;
        InvitationBeans beans = this.beans;
        int categoryPosition = position;
        // Negative positions fall back to the first category: -1 reads index 0, while 2 stays 2.
        if (position < 0) {
            categoryPosition = 0;
        }
        List<InvitationcardsItem> list = ((InvitationvideosItem) beans.getVideoInvitationCardMakerApp().getInvitationvideos().get(categoryPosition)).getInvitationcards();
        List<InvitationvideosItem> invitationvideos = beans.getVideoInvitationCardMakerApp().getInvitationvideos();
        // The same clamp is applied again so the category name comes from the entry whose cards
        // were read above.
        categoryPosition = position;
        if (categoryPosition < 0) {
            categoryPosition = 0;
        }
        VideoListAdapter adapter = new VideoListAdapter(activity, list, result, false, invitationvideos.get(categoryPosition).getCategory(), activity);
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.recyclerView.setAdapter(adapter);
        activity.progressBar.setVisibility(View.GONE);
        VideoListActivity homeActivity = activity;
        homeActivity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setClickable(false);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public List<VideoModel> doInBackground(Void... params) {
        // The query is not filtered by position; the category is chosen only later, in
        // onPostExecute.
        List<VideoModel> videosList = ((VideoDaoImpl) AppDatabase.getDatabase(activity).database.videoDao()).getAllVideos();
        return videosList;
    }

    public final VideoListActivity activity;
    public final InvitationBeans beans;
    public final List[] videoLists;
    public final int position;

    public LoadInvitationVideosTask(VideoListActivity videoListActivity, List[] lists, int position, InvitationBeans invitationBeans) {
        activity = videoListActivity;
        videoLists = lists;
        this.position = position;
        beans = invitationBeans;
    }
}
