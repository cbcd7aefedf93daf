/*
 * Exercises the sticker tools of EditVideoActivity: the panel built from the server's sticker
 * catalogue, a failed sticker request, and the same panel offline from rows stored while online.
 * It also turns a gallery photo into a sticker that touch moves, scales, flips and deletes. The
 * static helpers read dialog buttons, count stored rows, map corners to the screen and replay
 * gestures.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.AppDatabase;

import sticker.view.handler.Sticker;
import world.media.event.invitation.videomaker.sticker.StickerView;
import world.media.event.invitation.videomaker.ui.StickerFragment;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class StickerTest extends AppTest {

    @Test
    public void stickerPanelListsTheServersStickersAndAddsTheTappedOne() {
        EditVideoActivity editor = editor(0);
        StickerFragment panel = openStickerPanel(editor);
        assertEquals("All", panel.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Birthday", panel.tabLayout.getTabAt(1).getText().toString());
        // The All tab lists two stickers. A tapped one reaches the sticker view after the click,
        // hence the wait, and the panel closes.
        assertEquals(2, panel.rv_sticker.getAdapter().getItemCount());

        panel.rv_sticker.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> editor.stickerView.stickers.size() == 1);
        assertEquals(128, editor.stickerView.stickers.get(0).getWidth());
        assertEquals(View.GONE, editor.fm_main2.getVisibility());

        // Back asks before discarding: Cancel keeps the stickers, Discard closes the editor.
        editor.onBackPressed();
        // Back with stickers on the editor opens the discard dialog; each button acts once the
        // main looper idles.
        discardButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.stickerView.stickers.size());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        discardButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    static Button discardButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getButton(which);
    }

    @Test
    public void failedStickerRequestEndsTheLoading() {
        EditVideoActivity editor = editor(0);
        // Under missing/ the catalogue server finds no file and answers 404.
        System.setProperty("videomaker.server", server.baseUrl() + "missing/");
        editor.ib_sticker.performClick();
        // The fragment and its progress bar appear after the click, so both are checked for null
        // before the bar must be hidden.
        waitFor(() -> stickerPanel(editor) != null && stickerPanel(editor).progressBar != null
                && stickerPanel(editor).progressBar.getVisibility() == View.GONE);
        assertFalse(stickerPanel(editor).swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void offlineThePanelListsTheStickersStoredOnline() {
        EditVideoActivity editor = editor(0);
        openStickerPanel(editor);
        // Two All stickers and three category rows must be stored before the test goes offline.
        waitFor(() -> stored("SELECT category FROM StickerModel WHERE category = 'All'") == 2
                && stored("SELECT category FROM StickerCategoryModel") == 3);
        editor.onBackPressed();

        setOnline(false);
        // Offline, the same tabs and the two stickers come from storage, and a stored sticker can
        // still be added.
        StickerFragment offline = openStickerPanel(editor);
        assertEquals("All", offline.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Birthday", offline.tabLayout.getTabAt(1).getText().toString());
        waitFor(() -> offline.rv_sticker.getAdapter().getItemCount() == 2);
        offline.rv_sticker.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> editor.stickerView.stickers.size() == 1);
    }

    /**
     * Counts the rows of a raw query on the app's Room database; the cursor closes on return.
     */
    static int stored(String query) {
        try (Cursor rows = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).database.getOpenHelper()
                .getReadableDatabase().query(query)) {
            return rows.getCount();
        }
    }

    @Test
    public void galleryPhotoBecomesAStickerThatCanBeMovedZoomedFlippedAndDeleted() {
        EditVideoActivity editor = editor(0);
        editor.ib_add_image.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // The image button starts a chooser wrapping ACTION_PICK; a result with a file URI to a
        // PNG adds the sticker.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File photo = new File("stubs/catalogue/www/icons/photo_frames.png");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> editor.stickerView.stickers.size() == 1);
        StickerView view = editor.stickerView;
        Sticker sticker = view.stickers.get(0);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));

        float[] before = corners(sticker);
        // Corners 0,1 and 6,7 are top-left and bottom-right, so their midpoint is the centre;
        // dragging from it by 40, 30 shifts every corner that much, within a pixel.
        drag(view, (before[0] + before[6]) / 2, (before[1] + before[7]) / 2, 40, 30);
        float[] moved = corners(sticker);
        assertEquals(before[0] + 40, moved[0], 1);
        assertEquals(before[1] + 30, moved[1], 1);

        float centerX = (moved[0] + moved[6]) / 2;
        float centerY = (moved[1] + moved[7]) / 2;
        // Dragging the bottom-right corner away from the centre by half its offset puts it 1.5
        // times as far out, so the width grows 1.5 times. For a sticker 128 wide centred at 100,
        // that corner goes from 164 to 196 and the width becomes 192.
        drag(view, moved[6], moved[7], (moved[6] - centerX) / 2, (moved[7] - centerY) / 2);
        float[] zoomed = corners(sticker);
        assertEquals(1.5f * (moved[6] - moved[0]), zoomed[6] - zoomed[0], 2);

        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // A still tap on the top-right corner flips the sticker; after the flip, a tap on the
        // corner at indexes 0 and 1 removes it.
        drag(view, zoomed[2], zoomed[3], 0, 0);
        assertTrue(sticker.horizontalFlip);
        float[] flipped = corners(sticker);
        drag(view, flipped[0], flipped[1], 0, 0);
        assertTrue(view.stickers.isEmpty());
        assertFalse(view.stickers.contains(sticker));
    }

    /**
     * The on-screen corners: top-left x, y, top-right x, y, bottom-left x, y, bottom-right x, y.
     */
    static float[] corners(Sticker sticker) {
        float[] points = new float[8];
        // getCornerPoints gives corners in the sticker's own bounds, and its matrix maps them to
        // view coordinates.
        sticker.getCornerPoints(sticker.boundsPoints);
        sticker.matrix.mapPoints(points, sticker.boundsPoints);
        return points;
    }

    /**
     * Sends down, an optional move and up, 10 ms apart. With both deltas 0 no move is sent, so the
     * gesture is a tap.
     */
    static void drag(View view, float x, float y, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            view.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
