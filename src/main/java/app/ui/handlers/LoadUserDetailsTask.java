/*
 * Reads every UserDetailModel row on a background thread, mapping each cursor row column by column
 * into a model, then shows the result on the UI thread as a vertical history list. The loaded list
 * is also placed in slot 0 of the caller's array so the activity can reach it later. With no rows
 * the adapter gets an empty list rather than null.
 */
package app.ui.handlers;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.UserDetailDaoImpl;
import app.storage.UserDetailModel;

import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;
import world.media.event.invitation.videomaker.ui.adapter.HistoryAdapter;

public class LoadUserDetailsTask extends AsyncTask<Void, Void, List<UserDetailModel>> {

    public final HistoryListActivity activity;
    /**
     * One-element array shared with the caller; onPostExecute writes the loaded list into index 0.
     */
    public final List[] lists;

    @Override
    public List<UserDetailModel> doInBackground(Void... params) {
        UserDetailDaoImpl userDetailDao = (UserDetailDaoImpl) AppDatabase.getDatabase(activity).database.userDetailDao();
        // read all stored user details
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserDetailModel", 0);
        userDetailDao.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(userDetailDao.db, query, false, null);
        ArrayList<UserDetailModel> detailList;
        try {
            // Each lookup throws if the table lacks that column, so a schema mismatch fails before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int secondNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondName");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int timeHourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeHour");
            int timeMinuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeMinute");
            int venueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "venue");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int invitationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitationName");
            detailList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String firstName = cursor.getString(firstNameIndex);
                String secondName = cursor.getString(secondNameIndex);
                Long time;
                // The date column may be NULL, which becomes a null Date; otherwise the stored
                // long is taken as epoch milliseconds, so 86400000 gives one day after the epoch.
                if (cursor.isNull(dateIndex)) {
                    time = null;
                } else {
                    time = cursor.getLong(dateIndex);
                }
                Date date;
                if (time == null) {
                    date = null;
                } else {
                    date = new Date(time.longValue());
                }
                int timeHour = cursor.getInt(timeHourIndex);
                int timeMinute = cursor.getInt(timeMinuteIndex);
                String venue = cursor.getString(venueIndex);
                String city = cursor.getString(cityIndex);
                String invitationName = cursor.getString(invitationNameIndex);
                UserDetailModel detailModel = new UserDetailModel(firstName, secondName, date, timeHour, timeMinute, venue, city, invitationName);
                // id is not a constructor argument, so it is set afterwards to keep the row's
                // primary key on the model.
                detailModel.id = cursor.getInt(idIndex);
                detailList.add(detailModel);
            }
        } finally {
            // release() returns the query to Room's pool, so it comes after the cursor is closed
            // and the query is not used again.
            cursor.close();
            query.release();
        }
        return detailList;
    }

    @Override
    public void onPostExecute(List<UserDetailModel> detailModelList) {
        super.onPostExecute(detailModelList);
        // Stored before the adapter is built so the caller's slot 0 matches the list being shown.
        lists[0] = detailModelList;
        HistoryAdapter historyAdapter = new HistoryAdapter(activity, detailModelList, activity);
        // Vertical and not reversed, so the first row read appears at the top.
        activity.rv_history.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.rv_history.setItemAnimator(new DefaultItemAnimator());
        activity.rv_history.setAdapter(historyAdapter);
    }

    public LoadUserDetailsTask(HistoryListActivity historyListActivity, List[] lists) {
        activity = historyListActivity;
        this.lists = lists;
    }
}
