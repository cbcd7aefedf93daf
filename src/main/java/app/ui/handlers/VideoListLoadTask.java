/*
 * Runs in two phases: doInBackground reads every stored video row through VideoDaoImpl, and
 * onPostExecute, on the UI thread, hands those rows back through slot 0 of the shared results
 * array and into a new VideoListAdapter along with one category's cards from beans. The
 * constructor's position picks that category. The tabs are then rebuilt from the full category
 * list and the tab at the same index is selected. The progress bar, empty-state image and
 * swipe-refresh spinner are switched off once the data is in place.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;

import world.media.event.invitation.videomaker.beans.InvitationBeans;
import world.media.event.invitation.videomaker.beans.InvitationcardsItem;
import world.media.event.invitation.videomaker.beans.InvitationvideosItem;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

/**
 * Loads the saved video entries in the background, then fills the activity's video list and category tabs.
 */
public class VideoListLoadTask extends AsyncTask<Void, Void, List<VideoModel>> {

    public final VideoListActivity activity;
    /**
     * One-slot holder through which the loaded list is handed back; onPostExecute overwrites index
     * 0, so the array needs at least one element.
     */
    public final List<VideoModel>[] results;
    /**
     * Index of the category to show. Values below 0 are treated as 0; a value at or past the
     * number of categories makes get(pos) throw.
     */
    public final int position;
    public final InvitationBeans beans;

    public VideoListLoadTask(VideoListActivity activity, List<VideoModel>[] results, int position, InvitationBeans beans){
        super();

        this.activity = activity;
        this.results = results;
        this.position = position;
        this.beans = beans;
    }

    @Override
    public List<VideoModel> doInBackground(Void... voids) {
        // Runs off the UI thread, so the database read does not block the screen.
        AppDatabase db = AppDatabase.getDatabase(activity);
        VideoDaoImpl videoDao = (VideoDaoImpl) db.database.videoDao();
        return videoDao.getAllVideos();
    }

    @Override
    public void onPostExecute(List<VideoModel> result) {
        super.onPostExecute(result);
        results[0] = result;
        // Clamp to the first category: position -1 gives pos 0, while position 3 stays 3.
        int pos = position < 0 ? 0 : position;
        // Only the chosen category's cards feed the adapter; the full video list fetched next
        // names the tabs.
        List<InvitationcardsItem> invitationcards =beans.
                getVideoInvitationCardMakerApp()
                .getInvitationvideos() .
                        get(pos)
                .getInvitationcards();

        List<InvitationvideosItem> invitationvideos =beans.getVideoInvitationCardMakerApp().getInvitationvideos();

        VideoListAdapter  adapter = new VideoListAdapter(activity, invitationcards, result, false,
                invitationvideos.get(pos).getCategory(), activity);
        // Two-column grid.
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
        activity.recyclerView.setAdapter(adapter);
        activity.progressBar.setVisibility(View.GONE);
        activity.noCertificateImage.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
        // Clearing first means repeated runs rebuild the tab row instead of appending duplicate
        // tabs.
        activity.tabLayout.removeAllTabs();
        for (int i = 0;i<invitationvideos.size(); i++) {
            TabLayout.Tab categoryTab = activity.tabLayout.newTab();
            categoryTab.setText(invitationvideos.get(i).getCategory().toString());
            // the first added tab becomes the selected one
            activity.tabLayout.addTab(categoryTab, activity.tabLayout.getTabCount() == 0);
        }
        // Moves the selection from the first tab to the requested category; with pos 0 it
        // reselects the first tab.
        TabLayout.Tab tab=activity.tabLayout.getTabAt(pos);
        tab.select();
    }
}
