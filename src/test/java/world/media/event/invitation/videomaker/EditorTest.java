/*
 * Exercises EditVideoActivity, which plays the chosen template with the entered details laid over
 * it as six MagicTextView lines. Each test opens the editor for template 0 with filled details and
 * checks both the lines and the textOverlays list, where index 3 holds the time and index 4 the
 * venue. tap() opens a line's style dialog and apply() presses its positive button. Both idle the
 * main looper, so the dialog callbacks have run before anything is asserted. The animation test
 * pauses the Choreographer and steps frames by hand through frameUntil and animating, so it can
 * watch the lines animate in sequence.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import app.storage.TextEditorModel;
import app.storage.UserDetailModel;
import app.storage.VideoModel;
import ui.adapter.callbacks.FontSpinnerAdapter;
import world.media.event.invitation.videomaker.colorpicker.LineColorPicker;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.utils.MagicTextView;

public class EditorTest extends AppTest {

    /**
     * Returns the lines in on-screen order, which is also the order the animation chain runs
     * through them.
     */
    private static MagicTextView[] lines(EditVideoActivity editor) {
        return new MagicTextView[]{editor.tv_first, editor.tv_second, editor.tv_date, editor.tv_time, editor.tv_venue, editor.tv_city};
    }

    /**
     * The click opens the line's dialog on a later looper pass, so the looper is idled before the
     * newest dialog is fetched.
     */
    private static AlertDialog tap(MagicTextView line) {
        line.performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sets one of the dialog's IndicatorSeekBars by view id, as a drag would.
     */
    private static void seek(AlertDialog dialog, int id, int progress) {
        ((IndicatorSeekBar) dialog.findViewById(id)).setProgress(progress);
    }

    /**
     * Idling after the positive press lets the changes reach both the line and its overlay before
     * the caller reads them.
     */
    private static void apply(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editorPlaysTheTemplateAndTheTextEditorRestylesALine() {
        EditVideoActivity editor = editor(0);
        VideoModel video = (VideoModel) editor.getIntent().getSerializableExtra("VideoPath");
        UserDetailModel details = (UserDetailModel) editor.getIntent().getSerializableExtra("UserDetailFroVideo");
        // As soon as it opens, the editor loads the template's file path into the VideoView and
        // starts playback.
        assertEquals(video.data, shadowOf(editor.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(editor.videoView).getCurrentVideoState());
        String time = details.timeHour + " : " + details.timeMinute;
        // The lines show the details as typed: the date as dd/MM/yyyy and the time as the hour, a
        // spaced colon and the minute, for example 10 : 30.
        String[] shown = {"Anna", "Ben", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(details.date), time,
                "St. Mary's Hall, Main Road", "Springfield"};
        MagicTextView[] lines = lines(editor);
        for (int i = 0; i < lines.length; i++) {
            assertEquals(shown[i], lines[i].getText().toString());
        }
        // There is one overlay per line. The overlay copy of the time has a backslash before its
        // colon, so 10 : 30 is stored as 10 \: 30.
        assertEquals(6, editor.textOverlays.size());
        assertEquals(time.replace(":", "\\:"), editor.textOverlays.get(3).text);

        AlertDialog dialog = tap(editor.tv_venue);
        EditText text = dialog.findViewById(R.id.edit_text);
        Spinner font = dialog.findViewById(R.id.spinnerFont);
        LineColorPicker colour = dialog.findViewById(R.id.colorPickerText);
        LineColorPicker shadowColour = dialog.findViewById(R.id.colorPickerShadow);
        // The new text holds a colon, a comma and an apostrophe, so the escaping of all three can
        // be checked.
        text.setText("Rose Hall: A, B's");
        font.setSelection(2);
        // Spinner selection is reported on a later looper pass. Idling lets the font pick land
        // before the other controls change.
        shadowOf(getMainLooper()).idle();
        seek(dialog, R.id.seekBarTextSize, 30);
        colour.setSelectedColor(colour.getColors()[4]);
        seek(dialog, R.id.seekBarShadowX, 5);
        seek(dialog, R.id.seekBarShadowY, 7);
        shadowColour.setSelectedColor(shadowColour.getColors()[3]);
        seek(dialog, R.id.seekBarTextAlpha, 50);
        apply(dialog);

        TextEditorModel venue = editor.textOverlays.get(4);
        // The overlay text gets a backslash before the colon and the comma, and the apostrophe
        // becomes the longer escape in this literal. The line on screen keeps the plain text.
        assertEquals("Rose Hall\\: A\\, B'\\\\\\''s", venue.text);
        // Font index 2 maps to font_02.ttf in the app's files directory.
        assertEquals(editor.getFilesDir() + File.separator + "font_02.ttf", venue.fontName);
        // A seek value of 30 gives a stored size of 75, and an alpha of 50 gives 0.5. The shadow
        // offsets 5 and 7 pass through unchanged.
        assertEquals(75, venue.textSize);
        assertEquals(colour.getColors()[4], venue.color);
        assertEquals(shadowColour.getColors()[3], venue.textShadowColor);
        assertEquals(5, venue.textShadowX);
        assertEquals(7, venue.textShadowY);
        assertEquals(0.5f, venue.textAlpha, 0);
        assertEquals("Rose Hall: A, B's", editor.tv_venue.getText().toString());
        // The preview line takes the same Typeface object that sits at index 2 of the font
        // adapter, and the same size as the dialog's text box.
        assertSame(((FontSpinnerAdapter) font.getAdapter()).fonts.get(2), editor.tv_venue.getTypeface());
        assertEquals(text.getTextSize(), editor.tv_venue.getTextSize(), 0);
        assertEquals(colour.getColors()[4], editor.tv_venue.getCurrentTextColor());
        assertEquals(0.5f, editor.tv_venue.getAlpha(), 0);
        // Applying sets a single shadow layer with the chosen colour and offsets.
        assertEquals(1, editor.tv_venue.shadowLayers.size());
        MagicTextView.TextShadow shadow = editor.tv_venue.shadowLayers.get(0);
        assertEquals(shadowColour.getColors()[3], shadow.color);
        assertEquals(5f, shadow.dx, 0);
        assertEquals(7f, shadow.dy, 0);
    }

    @Test
    public void applyingUntouchedOrAgainKeepsTheLine() {
        EditVideoActivity editor = editor(0);
        // The time overlay as it stood at opening is remembered, and then the dialog is applied
        // with nothing changed.
        String time = editor.textOverlays.get(3).text;
        apply(tap(editor.tv_time));
        TextEditorModel overlay = editor.textOverlays.get(3);
        assertEquals(time, overlay.text);
        // Left untouched, the dialog keeps size 65 and the first font, font_00.ttf, and the line
        // keeps a non-zero text size.
        assertEquals(65, overlay.textSize);
        assertTrue(editor.tv_time.getTextSize() > 0);
        assertEquals(editor.getFilesDir() + File.separator + "font_00.ttf", overlay.fontName);

        AlertDialog dialog = tap(editor.tv_venue);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hall: A, B's");
        apply(dialog);
        String venue = editor.textOverlays.get(4).text;
        dialog = tap(editor.tv_venue);
        // Reopening shows the plain text, not the escaped overlay text.
        assertEquals("Hall: A, B's", ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString());
        apply(dialog);
        // Applying the same text again gives the same escaped overlay, so the escaping is not
        // doubled, and the line still has only one shadow layer.
        assertEquals(venue, editor.textOverlays.get(4).text);
        assertEquals("Hall: A, B's", editor.tv_venue.getText().toString());
        assertEquals(1, editor.tv_venue.shadowLayers.size());
    }

    /** The line that animates now, if any; fails when two lines animate at once. */
    private static MagicTextView animating(MagicTextView[] lines) {
        MagicTextView found = null;
        for (MagicTextView line : lines) {
            if (line.getAnimation() != null) {
                assertNull("two lines animate", found);
                found = line;
            }
        }
        return found;
    }

    /** Runs frames until line is the one animating, then one more. */
    private static void frameUntil(MagicTextView[] lines, MagicTextView line) {
        // Each pass advances the paused clock by one frame delay, and the test fails after 200
        // frames. Passing null waits for a frame in which no line is animating.
        for (int frame = 0; animating(lines) != line; frame++) {
            assertTrue("line never animated", frame < 200);
            shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        shadowOf(getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    @Test
    public void directionButtonsAnimateTheLinesOneAfterAnother() {
        // frames come only as the clock advances, so the lines can be watched one by one
        ShadowChoreographer.setPaused(true);
        EditVideoActivity editor = editor(0);
        MagicTextView[] lines = lines(editor);
        // The animation button toggles the direction panel open and then closed.
        editor.ib_animation.performClick();
        assertEquals(View.VISIBLE, editor.ll_animation.getVisibility());
        editor.ib_animation.performClick();
        assertEquals(View.GONE, editor.ll_animation.getVisibility());

        // each button restarts the chain while the first line moves, without ending it early
        frameUntil(lines, editor.tv_first);
        View[] buttons = {editor.ib_topToBottom, editor.ib_bottomToTop, editor.ib_rightToLeft, editor.ib_leftToRight, editor.ib_none};
        for (int type = 0; type < buttons.length; type++) {
            buttons[type].performClick();
            // The buttons map in order to animationType 0 to 4. The last one, ib_none, fades the
            // line in with an AlphaAnimation instead of sliding it.
            assertEquals(type, editor.animationType);
            // A restart hides the lines after the first until their turn comes.
            assertEquals(View.INVISIBLE, editor.tv_second.getVisibility());
            frameUntil(lines, editor.tv_first);
        }
        assertTrue(editor.tv_first.getAnimation() instanceof AlphaAnimation);

        // in the middle of the chain too, and then each line follows the one before
        frameUntil(lines, editor.tv_date);
        editor.ib_topToBottom.performClick();
        for (int i = 0; i < lines.length; i++) {
            frameUntil(lines, lines[i]);
            // Each line slides in with a TranslateAnimation and becomes visible while the next
            // line stays hidden.
            assertTrue(lines[i].getAnimation() instanceof TranslateAnimation);
            assertEquals(View.VISIBLE, lines[i].getVisibility());
            if (i + 1 < lines.length) {
                assertEquals(View.INVISIBLE, lines[i + 1].getVisibility());
            }
        }
        // after a pause the chain starts over in the same direction
        frameUntil(lines, null);
        frameUntil(lines, editor.tv_first);
        assertTrue(editor.tv_first.getAnimation() instanceof TranslateAnimation);
        assertEquals(0, editor.animationType);
    }

    @Test
    public void changedVideoReplacesThePlayingTemplate() {
        EditVideoActivity editor = editor(0);
        String first = editor.videoPath;
        editor.ib_change_video.performClick();
        // Changing the video shows a progress dialog, and the dialog is gone by the time the
        // template list is started.
        assertTrue(editor.progressDialog.isShowing());
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertFalse(editor.progressDialog.isShowing());
        Intent started = shadowOf(editor).peekNextStartedActivity();
        // With this flag set, the list returns the picked template as its result, which
        // getResultIntent reads below.
        assertTrue(started.getBooleanExtra("isChangeVideoIntent", false));

        VideoListActivity list = next(editor, VideoListActivity.class);
        settle(list);
        pickTemplate(list, 1);
        Intent result = shadowOf(list).getResultIntent();
        // A cancelled result leaves the playing path unchanged.
        shadowOf(editor).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(first, editor.videoPath);

        // the result comes back under request 457, which the editor takes
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, result);
        // The picked template comes back under the changeInviationVideo extra. List index 1 is the
        // birthday_2.mp4 template, and it replaces the path, videoInfo and the playing video,
        // restarting playback.
        VideoModel video = (VideoModel) result.getSerializableExtra("changeInviationVideo");
        assertTrue(video.name.endsWith("birthday_2.mp4"));
        assertEquals(video.data, editor.videoPath);
        assertEquals(video.name, editor.videoInfo.name);
        assertEquals(video.data, shadowOf(editor.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(editor.videoView).getCurrentVideoState());
    }
}
