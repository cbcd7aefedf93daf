/*
 * Checks the creations screen against mp4 files that AppTest.creation writes into the creations
 * folder with chosen modification times. Rows come newest first, and tapping a row starts
 * VideoPreviewActivity with the file's path and the creation flag. The list and its empty
 * placeholder follow the folder's contents each time the screen resumes.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import world.media.event.invitation.videomaker.ui.activity.CreationActivity;
import world.media.event.invitation.videomaker.ui.activity.FirstActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoPreviewActivity;

/**
 * Each test begins from AppTest's setup: a fresh database, mounted storage with permissions
 * granted, and the network online.
 */
public class CreationsTest extends AppTest {

    @Test
    public void creationsAreListedNewestFirstAndOpenInThePreview() throws Exception {
        // Only the order of the two times matters: the file with the larger one must be listed
        // first.
        File older = creation(1_000_000L);
        File newer = creation(2_000_000L);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.ib_creation.performClick();
        // The screen start is awaited by running the main looper before next checks that it is
        // CreationActivity.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        CreationActivity creations = next(home, CreationActivity.class);

        assertEquals(View.GONE, creations.iv_no_video.getVisibility());
        assertArrayEquals(new File[]{newer, older}, creations.adapter.files);
        // Row holders exist only once the RecyclerView has laid out both rows, and the clicks
        // below need them.
        waitFor(() -> creations.rv_invite_video.findViewHolderForAdapterPosition(1) != null);

        creations.rv_invite_video.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(creations).peekNextStartedActivity() != null);
        assertOpens(shadowOf(creations).getNextStartedActivity(), newer);
        creations.rv_invite_video.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity removed the first intent, so this reads the one the second row
        // started.
        assertOpens(shadowOf(creations).getNextStartedActivity(), older);
    }

    @Test
    public void placeholderWhenEmptyAndTheListFollowsTheFolderOnResume() throws Exception {
        ActivityController<CreationActivity> controller = Robolectric.buildActivity(CreationActivity.class).setup();
        CreationActivity creations = controller.get();
        assertEquals(View.VISIBLE, creations.iv_no_video.getVisibility());

        File first = creation(1_000_000L);
        // The list is expected to pick up the new file on this resume, with no other step in
        // between.
        controller.pause().resume();
        assertEquals(View.GONE, creations.iv_no_video.getVisibility());
        assertArrayEquals(new File[]{first}, creations.adapter.files);
        waitFor(() -> creations.rv_invite_video.findViewHolderForAdapterPosition(0) != null);

        File second = creation(2_000_000L);
        controller.pause().resume();
        assertArrayEquals(new File[]{second, first}, creations.adapter.files);
        assertEquals(2, creations.rv_invite_video.getAdapter().getItemCount());

        // Deleting both files empties the folder, so the placeholder must return on the next
        // resume.
        assertTrue(first.delete() && second.delete());
        controller.pause().resume();
        assertEquals(View.VISIBLE, creations.iv_no_video.getVisibility());
    }

    /**
     * A missing isCreation extra reads as false and fails the check.
     */
    private static void assertOpens(Intent intent, File video) {
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath(), intent.getStringExtra("videofilepath"));
        assertTrue(intent.getBooleanExtra("isCreation", false));
    }
}
