/*
 * Fetches one stored sticker row whose name equals the given string, on a background thread. On
 * the UI thread it hands that row, or null when none matches, to the adapter's listener. The query
 * is built directly with Room's RoomSQLiteQuery and DBUtil against the DAO's database. Columns id,
 * name, data and category are copied into a new StickerModel.
 */
package ui.adapter.callbacks;

import android.database.Cursor;
import android.os.AsyncTask;

import app.storage.AppDatabase;
import app.storage.StickerDao;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class StickerByNameQueryTask extends AsyncTask<Void, Void, StickerModel> {

    public final StickerListAdapter adapter;
    public final String name;

    public StickerByNameQueryTask(StickerListAdapter adapter, String name){
        super();

        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public StickerModel doInBackground(Void... voids) {
        AppDatabase db = AppDatabase.getDatabase(adapter.context);
        StickerDao stickerDao = db.database.stickerDao();
        StickerDaoImpl stickerDaoImpl = (StickerDaoImpl) stickerDao;
        StickerModel stickerEntry = null;
        // look up the stored sticker by its name
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM StickerModel WHERE name = ? ", 1);
        // A null name binds SQL NULL; name = NULL is never true in SQL, so that lookup returns no
        // row and the listener receives null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // Room throws here if this blocking query runs inside a suspending transaction.
        stickerDaoImpl.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(stickerDaoImpl.db, query, false, null);
        try {
            // Indexes are resolved by column name, so a missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            // Only the first matching row is mapped; further rows with the same name are not read.
            if (cursor.moveToFirst()) {
                stickerEntry = new StickerModel();
                stickerEntry.id = cursor.getInt(idIndex);
                stickerEntry.name = cursor.getString(nameIndex);
                stickerEntry.data = cursor.getString(dataIndex);
                stickerEntry.category = cursor.getString(categoryIndex);
            }
        } finally {
            // Closing the cursor and releasing the pooled query also happen when mapping throws.
            cursor.close();
            query.release();
        }
        return stickerEntry;
    }

    @Override
    public void onPostExecute(StickerModel result) {
        super.onPostExecute(result);
        // Runs on the UI thread.
        adapter.listener.onStickerSelected(result);
    }
}
