/*
 * Drives the details form that sits between choosing a template and the video editor. Each test
 * takes a template list, picks a card, opens the resulting GetDetailActivity, sets date and time
 * through the real picker dialogs, types the fields and taps Save. save() then waits for the
 * editor intent, and saved() reads the stored rows straight from the database to check what was
 * written. The history test keeps one ActivityController and walks it through pause, stop and
 * restart around each save and around the history screen, because the form clears itself as it
 * comes back to the front.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.storage.AppDatabase;
import app.storage.UserDetailModel;
import app.storage.VideoModel;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;
import world.media.event.invitation.videomaker.ui.activity.GetDetailActivity;
import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.HistoryAdapter;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class DetailsTest extends AppTest {
    /**
     * A fixed pattern and the US locale make both the dialog-set dates and the stored epoch values
     * print as plain digits such as 17/05/2030, whatever the machine's locale.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    @Test
    public void birthdayDetailsAreSavedWithThePickedDateAndTimeAndOpenTheEditor() {
        VideoListActivity list = templateList();
        pickTemplate(list, 0);
        GetDetailActivity detail = next(list, GetDetailActivity.class);
        assertEquals("His or Her Name", detail.tv_title_first.getText().toString());
        assertEquals("Invitation Details", detail.tv_title_second.getText().toString());

        // DatePicker months count from zero, so month 4 with day 17 shows as 17/05/2030. The time
        // is shown without zero padding, so 9 and 5 read 9:5.
        pickDateAndTime(detail, 2030, 4, 17, 9, 5);
        assertEquals("17/05/2030", detail.tv_date.getText().toString());
        assertEquals("9:5", detail.tv_time.getText().toString());
        fill(detail, "Anna", "Turns 30", "Hall", "Rome");
        Intent editor = save(detail);

        assertEquals(EditVideoActivity.class.getName(), editor.getComponent().getClassName());
        // The template chosen in the list travels through the form into the editor intent under
        // the same extra key.
        assertEquals(((VideoModel) detail.getIntent().getSerializableExtra("VideoPath")).name,
                ((VideoModel) editor.getSerializableExtra("VideoPath")).name);
        UserDetailModel sent = (UserDetailModel) editor.getSerializableExtra("UserDetailFroVideo");
        assertEquals("Anna 17/05/2030 9:5", sent.firstName + " " + DAY.format(sent.date) + " "
                + sent.timeHour + ":" + sent.timeMinute);
        // The first insert into the empty table gets id 1, and the row holds every typed field
        // plus the picked date and time.
        assertEquals(List.of("1 Anna Turns 30 17/05/2030 9:5 Hall Rome"), saved());
    }

    @Test
    public void weddingAsksForHisAndHerNameAndEachEmptyFieldIsRefused() {
        VideoListActivity list = templateList();
        // Tab 1 switches the list to the wedding category. The wait lasts until the adapter
        // reports that category and has bound its first card, so pickTemplate lands on a wedding
        // template.
        list.tabLayout.getTabAt(1).select();
        waitFor(() -> isWedding(list));
        pickTemplate(list, 0);
        GetDetailActivity detail = next(list, GetDetailActivity.class);
        assertEquals("His Name", detail.tv_title_first.getText().toString());
        assertEquals("Her Name", detail.tv_title_second.getText().toString());

        EditText[] fields = {detail.edit_FirstName, detail.edit_SecondName, detail.edit_venue, detail.edit_city};
        for (EditText empty : fields) {
            for (EditText field : fields) {
                // Errors left from the previous round are cleared first, so only the error raised
                // by this click is checked.
                field.setError(null);
                field.setText(field == empty ? "" : "x");
            }
            detail.tv_saveDetails.performClick();
            for (EditText field : fields) {
                // In each of the four rounds only the empty field gets the message, and the three
                // fields holding x stay free of errors.
                assertEquals(field == empty ? "Please enter empty field." : null,
                        field.getError() == null ? null : field.getError().toString());
            }
        }
        // saves run one after another, so a refused one that slipped through would come first
        fill(detail, "Tom", "Mia", "Church", "Pune");
        assertEquals("Tom", ((UserDetailModel) save(detail).getSerializableExtra("UserDetailFroVideo")).firstName);
        // One row after four refused taps and one accepted tap shows that none of the refused taps
        // stored anything.
        assertEquals(1, saved().size());
    }

    @Test
    public void pickedHistoryEntryFillsTheFormAndIsUpdatedThenAClearedFormAddsANewOne() {
        VideoListActivity list = templateList();
        pickTemplate(list, 0);
        // A controller is kept so the form can be sent through its lifecycle as if the user left
        // it and came back.
        ActivityController<GetDetailActivity> controller = Robolectric.buildActivity(
                GetDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        GetDetailActivity detail = controller.get();
        // Zero-based month 1 gives 01/02/2030 in the rows and in the history list.
        pickDateAndTime(detail, 2030, 1, 1, 10, 30);
        fill(detail, "Anna", "Turns 30", "Hall", "Rome");
        save(detail);
        // Saving starts the editor, so the form is stopped and restarted as it would be when the
        // user returns from it.
        controller.pause().stop().restart().start().resume();
        pickDateAndTime(detail, 2031, 3, 3, 20, 45);
        fill(detail, "Ben", "Turns 40", "Park", "Oslo");
        save(detail);
        controller.pause().stop().restart().start().resume();

        detail.ib_history.performClick();
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        // Opening history is a request for a result with code 585, and that request is handed back
        // to receiveResult below.
        assertEquals(585, request.requestCode);
        // The same intent also lands on the plain started list. Taking it off here keeps the next
        // save() from finding it and returning at once.
        assertEquals(request.intent, shadowOf(detail).getNextStartedActivity());
        assertEquals(HistoryListActivity.class.getName(), request.intent.getComponent().getClassName());
        // The form goes to the background while the history screen is on top, as it would on a
        // real launch.
        controller.pause().stop();
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class, request.intent).setup().get();
        // History rows are bound asynchronously, so the test waits for the second row. Both rows
        // appear in insert order.
        waitFor(() -> row(history, 1) != null);
        assertEquals("Anna Turns 30 01/02/2030 10:30 Hall Rome", text(row(history, 0)));
        assertEquals("Ben Turns 40 03/04/2031 20:45 Park Oslo", text(row(history, 1)));

        row(history, 0).itemView.performClick();
        assertTrue(history.progressDialog.isShowing());
        // Tapping a row shows a progress dialog, and then the screen finishes with RESULT_OK. Its
        // result intent is delivered to the form before the form restarts.
        waitFor(history::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        controller.restart().start().resume();
        // Every field, the date and the time now come from the first history row.
        assertEquals("Anna Turns 30 Hall Rome 01/02/2030 10:30", detail.edit_FirstName.getText() + " "
                + detail.edit_SecondName.getText() + " " + detail.edit_venue.getText() + " "
                + detail.edit_city.getText() + " " + detail.tv_date.getText() + " " + detail.tv_time.getText());

        detail.edit_city.setText("Milan");
        UserDetailModel sent = (UserDetailModel) save(detail).getSerializableExtra("UserDetailFroVideo");
        // The sent details keep the picked row's id 1, so the save updates row 1 in place. Only
        // its city changes to Milan, and Ben's row 2 stays as it was.
        assertEquals(1, sent.id);
        assertEquals(List.of("1 Anna Turns 30 01/02/2030 10:30 Hall Milan",
                "2 Ben Turns 40 03/04/2031 20:45 Park Oslo"), saved());

        controller.pause().stop().restart().start().resume();
        // After another return from the editor the city field is empty, so this form no longer
        // carries the picked entry.
        assertEquals("", detail.edit_city.getText().toString());
        fill(detail, "Cleo", "Turns 5", "Zoo", "Nice");
        save(detail);
        // With the text cleared, the save inserts a new row with id 3. Its date and time,
        // 01/02/2030 10:30, are the ones the history pick left on the form.
        assertEquals("3 Cleo Turns 5 01/02/2030 10:30 Zoo Nice", saved().get(2));
    }

    /**
     * True once the adapter has switched to the Wedding category and bound its first row, so a
     * pick after this wait lands on a wedding template.
     */
    private static boolean isWedding(VideoListActivity list) {
        return "Wedding".equals(((VideoListAdapter) list.recyclerView.getAdapter()).category) && holder(list, 0) != null;
    }

    /**
     * Taps the date view, then the time view, and presses OK in each picker; month is zero-based
     * as in DatePicker. Waiting until each dialog closes keeps the time tap and any later reads
     * from running before the previous picker has finished.
     */
    private static void pickDateAndTime(GetDetailActivity detail, int year, int month, int day, int hour, int minute) {
        detail.tv_date.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !date.isShowing());
        detail.tv_time.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !time.isShowing());
    }

    private static void fill(GetDetailActivity detail, String first, String second, String venue, String city) {
        detail.edit_FirstName.setText(first);
        detail.edit_SecondName.setText(second);
        detail.edit_venue.setText(venue);
        detail.edit_city.setText(city);
    }

    /** Taps Save and returns the intent it started once the details are stored. */
    private static Intent save(GetDetailActivity detail) {
        detail.tv_saveDetails.performClick();
        // The intent may not yet be queued when the click returns, so the test polls until it is.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Returns null until the RecyclerView has laid out a holder for that position, which is what
     * the history wait polls on.
     */
    private static HistoryAdapter.PlaceViewHolder row(HistoryListActivity history, int position) {
        return (HistoryAdapter.PlaceViewHolder) history.rv_history.findViewHolderForAdapterPosition(position);
    }

    private static String text(HistoryAdapter.PlaceViewHolder row) {
        return row.tv_firstName.getText() + " " + row.tv_secondName.getText() + " " + row.tv_date.getText()
                + " " + row.tv_time.getText() + " " + row.tv_venue.getText() + " " + row.tv_city.getText();
    }

    /** The stored details, one line per row in id order. */
    private static List<String> saved() {
        List<String> rows = new ArrayList<>();
        // Reads the table through Room's open helper, so the check covers exactly what was
        // written.
        try (Cursor c = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).database.getOpenHelper()
                .getReadableDatabase().query("SELECT id, firstName, secondName, date, timeHour, timeMinute, venue, city FROM UserDetailModel ORDER BY id")) {
            while (c.moveToNext()) {
                // The date column holds epoch milliseconds and is turned back into dd/MM/yyyy.
                // Hour and minute are ints, so 9 and 5 print as 9:5.
                rows.add(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) + " "
                        + DAY.format(new Date(c.getLong(3)))
                        + " " + c.getInt(4) + ":" + c.getInt(5) + " " + c.getString(6) + " " + c.getString(7));
            }
        }
        return rows;
    }
}
