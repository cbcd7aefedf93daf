/*
 * Exercises VideoListActivity against the catalogue server: one tab per category with its
 * templates, and downloading a template into storage and passing it to GetDetailActivity. It also
 * covers change mode returning the pick as its result, the offline list built from stored data,
 * and a failed request.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.storage.VideoModel;
import world.media.event.invitation.videomaker.ui.activity.GetDetailActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class TemplateListTest extends AppTest {

    @Test
    public void onlineListShowsOneTabPerCategoryWithItsTemplates() {
        VideoListActivity list = templateList();
        // Categories arrive in name order, so Birthday is tab 0 and Wedding tab 1; switching tabs
        // swaps the adapter's category after the click, hence the wait.
        assertEquals(2, list.tabLayout.getTabCount());
        assertEquals("Birthday", list.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Wedding", list.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Birthday", ((VideoListAdapter) list.recyclerView.getAdapter()).category);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        list.tabLayout.getTabAt(1).select();
        waitFor(() -> "Wedding".equals(((VideoListAdapter) list.recyclerView.getAdapter()).category));
        assertTrue(((VideoListAdapter) list.recyclerView.getAdapter()).invitations.get(0).getVideo().endsWith("wedding_1.mp4"));
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }

    @Test
    public void downloadedTemplateIsStoredAndPickedForTheDetails() {
        VideoListActivity list = templateList();
        setOnline(false);
        // Offline, the download button shows No internet connection and leaves its ring progress
        // hidden.
        holder(list, 1).cv_download.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No internet connection", message.getText().toString());
        assertEquals(View.GONE, holder(list, 1).ringProgressBar.getVisibility());

        setOnline(true);
        pickTemplate(list, 1);

        // The picked template reaches GetDetailActivity as a serialized VideoModel under
        // VideoPath. Its data file must be over 1000 bytes and as long as the file of the same
        // name in the files directory.
        VideoModel video = (VideoModel) next(list, GetDetailActivity.class).getIntent().getSerializableExtra("VideoPath");
        assertEquals("Birthday", video.category);
        assertTrue(video.name.endsWith("birthday_2.mp4"));
        assertEquals(new File(list.getFilesDir(), new File(video.data).getName()).length(), new File(video.data).length());
        assertTrue(new File(video.data).length() > 1000);
    }

    @Test
    public void changeModeReturnsThePickedTemplate() {
        templateList();
        // With isChangeVideoIntent the list finishes with RESULT_OK and puts the VideoModel under
        // changeInviationVideo instead of opening the details.
        Intent change = new Intent().putExtra("isChangeVideoIntent", true);
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, change).setup().get();
        settle(list);
        pickTemplate(list, 0);

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        VideoModel video = (VideoModel) shadowOf(list).getResultIntent().getSerializableExtra("changeInviationVideo");
        assertTrue(video.name.endsWith("birthday_1.mp4"));
    }

    @Test
    public void offlineListComesFromTheStoredCategoriesAndTemplates() {
        // Only the first Birthday template is downloaded, so offline Birthday lists that one and
        // Wedding lists none.
        download(templateList(), 0);

        setOnline(false);
        VideoListActivity offline = templateList();
        assertEquals(2, offline.tabLayout.getTabCount());
        assertEquals("Wedding", offline.tabLayout.getTabAt(1).getText().toString());
        assertEquals(1, offline.recyclerView.getAdapter().getItemCount());
        assertTrue(((VideoListAdapter) offline.recyclerView.getAdapter()).savedVideos.get(0).name.endsWith("birthday_1.mp4"));

        offline.tabLayout.getTabAt(1).select();
        waitFor(() -> offline.recyclerView.getAdapter().getItemCount() == 0);
    }

    @Test
    public void failedRequestHidesTheProgress() {
        // Under missing/ the catalogue server answers 404, so the list ends with its progress
        // hidden and no tabs.
        System.setProperty("videomaker.server", server.baseUrl() + "missing/");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        waitFor(() -> list.progressBar.getVisibility() == View.GONE);
        assertEquals(0, list.tabLayout.getTabCount());
    }
}
