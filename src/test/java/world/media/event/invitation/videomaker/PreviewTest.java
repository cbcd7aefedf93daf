/*
 * Exercises VideoPreviewActivity opened as a user would, from the first row of My creations. It
 * covers playback, pausing and seeking, and the tap bar that opens, closes and shares the file
 * through a chooser. It also covers deleting after a confirmation and the way home from a preview
 * opened with isCreation false. The helpers open the preview, unwrap the shared intent, tap views
 * while running the main looper, read dialog text and check the bar's state and animated edges.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import androidx.appcompat.app.AlertDialog;

import world.media.event.invitation.videomaker.ui.activity.CreationActivity;
import world.media.event.invitation.videomaker.ui.activity.FirstActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoPreviewActivity;
import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class PreviewTest extends AppTest {

    @Test
    public void playsPausesAndSeeksWhenTheUserMovesTheBar() throws Exception {
        File video = creation(1_000_000L);
        VideoPreviewActivity preview = preview();
        assertEquals(video.getPath(), shadowOf(preview.videoView).getVideoURIString());
        assertTrue(preview.videoView.isPlaying());

        // The shadow MediaPlayer needs media info registered for a data source before it can take
        // that source and prepare; 75 000 ms is the length the preview should then show.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(75_000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(video.getPath());
        media.prepare();
        shadowOf(preview.videoView).setDuration(75_000);
        // Once the prepared player reaches the preview's prepared listener, the right-hand time,
        // the bar's maximum and looping follow the shadow view's duration.
        shadowOf(preview.videoView).getOnPreparedListener().onPrepared(media);
        // 75 000 ms is 75 s, one minute and fifteen seconds, written as 01:15.
        assertEquals("01:15", preview.timeRightText.getText().toString());
        assertEquals(75_000, preview.seekBar.getMax());
        assertTrue(media.isLooping());

        SeekBar.OnSeekBarChangeListener bar = shadowOf(preview.seekBar).getOnSeekBarChangeListener();
        // Only a change marked as from the user seeks: 61 000 ms moves the video there and shows
        // 01:01, while the 5 000 ms change from code leaves the position at 61 000.
        bar.onProgressChanged(preview.seekBar, 61_000, true);
        assertEquals(61_000, preview.videoView.getCurrentPosition());
        assertEquals("01:01", preview.timeLeftText.getText().toString());
        bar.onProgressChanged(preview.seekBar, 5_000, false);
        assertEquals(61_000, preview.videoView.getCurrentPosition());

        preview.playButton.performClick();
        assertFalse(preview.videoView.isPlaying());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(preview.playButton.getDrawable()).getCreatedFromResId());
        preview.playButton.performClick();
        assertTrue(preview.videoView.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(preview.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapBarOpensClosesAndSharesTheFile() throws Exception {
        File video = creation(1_000_000L);
        VideoPreviewActivity preview = preview();
        TapBarMenu bar = preview.tapBarMenu;
        // Opened, all four items show and the bar spans from 0 to its full width.
        tap(bar);
        assertBar(bar, TapBarMenu.State.OPENED, View.VISIBLE, 0, bar.width);
        tap(bar);
        // Closed, the items are gone and the bar ends as a centred square as wide as it is tall: a
        // width of 300 and a height of 60 give edges at 120 and 180.
        assertBar(bar, TapBarMenu.State.CLOSED, View.GONE, (bar.width - bar.height) / 2, (bar.width + bar.height) / 2);

        tap(bar);
        // item4 shares with no target package and closes the bar; the stream is a FileProvider
        // content URI whose display name and size match the creation.
        tap(preview.findViewById(R.id.item4));
        assertEquals(TapBarMenu.State.CLOSED, bar.state);
        Intent send = shared(preview);
        assertNull(send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("world.media.event.invitation.videomaker.fileprovider", uri.getAuthority());
        try (Cursor file = preview.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(video.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        int[] items = {R.id.item1, R.id.item2, R.id.item3};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.whatsapp"};
        // Each named item first finds no such app, starts nothing and shows No app found!. After a
        // package of that name is installed in the shadow package manager, the same tap sends a
        // chooser whose intent is bound to that package.
        for (int i = 0; i < 3; i++) {
            tap(preview.findViewById(items[i]));
            assertNull(shadowOf(preview).getNextStartedActivity());
            assertEquals("No app found!", message());
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            shadowOf(preview.getPackageManager()).installPackage(app);
            tap(preview.findViewById(items[i]));
            assertEquals(apps[i], shared(preview).getPackage());
        }
    }

    @Test
    public void deleteAsksThenRemovesTheCreationAndListsTheRest() throws Exception {
        File older = creation(1_000_000L);
        File newer = creation(2_000_000L);
        VideoPreviewActivity preview = preview();
        assertEquals(View.VISIBLE, preview.deleteButton.getVisibility());

        // Delete asks first; the newer file survives until the positive button is pressed, and the
        // wait allows for removal finishing after the click.
        preview.deleteButton.performClick();
        assertEquals("Do you want to delete video?", message());
        assertTrue(newer.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !newer.exists());
        assertTrue((shadowOf(preview).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The list comes back with FLAG_ACTIVITY_CLEAR_TOP and holds only the older file, which
        // shows the preview had opened the newer one at position 0.
        assertArrayEquals(new File[]{older}, next(preview, CreationActivity.class).adapter.files);
    }

    @Test
    public void homeAndBackFromARenderReturnHome() throws Exception {
        // With isCreation false the delete button is hidden, and both the home button and back
        // finish the preview and open FirstActivity with FLAG_ACTIVITY_CLEAR_TOP. Back needs a
        // fresh activity, since the first one is already finishing.
        Intent render = new Intent().putExtra("videofilepath", creation(1_000_000L).getPath()).putExtra("isCreation", false);
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, render).setup().get();
        assertEquals(View.GONE, preview.deleteButton.getVisibility());
        preview.homeButton.performClick();
        assertOpensHome(preview);
        VideoPreviewActivity again = Robolectric.buildActivity(VideoPreviewActivity.class, render).setup().get();
        again.onBackPressed();
        assertOpensHome(again);
    }

    private static void assertOpensHome(VideoPreviewActivity preview) {
        assertTrue(preview.isFinishing());
        assertTrue((shadowOf(preview).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        next(preview, FirstActivity.class);
    }

    /** The bar's state and items at once, and its left and right edges once the animation ends. */
    private static void assertBar(TapBarMenu bar, TapBarMenu.State state, int items, float left, float right) {
        assertEquals(state, bar.state);
        for (int i = 0; i < 4; i++) {
            assertEquals(items, bar.getChildAt(i).getVisibility());
        }
        // Edges are read only once the animator set stops, and a delta of 0 demands the end values
        // exactly.
        waitFor(() -> !bar.animatorSet.isRunning());
        assertEquals(left, bar.animationValues[0], 0);
        assertEquals(right, bar.animationValues[1], 0);
    }

    /** The preview of the newest creation, opened from My creations. */
    private static VideoPreviewActivity preview() {
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // Rows are bound after layout and the click's activity may start later, so both steps are
        // waited for.
        waitFor(() -> creations.rv_invite_video.findViewHolderForAdapterPosition(0) != null);
        creations.rv_invite_video.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(creations).peekNextStartedActivity() != null);
        return next(creations, VideoPreviewActivity.class);
    }

    /** The ACTION_SEND intent inside the chooser the preview started last. */
    private static Intent shared(VideoPreviewActivity preview) {
        // getNextStartedActivity removes the intent it returns, so each call to shared consumes
        // one chooser.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** A tap on a view with a ButterKnife listener, which ignores taps until the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
