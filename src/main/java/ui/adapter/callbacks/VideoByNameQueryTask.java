/*
 * Looks up one stored video row by exact name on a background thread, using a hand-built Room
 * query against the DAO's database. The id, name, data and category columns are copied into a
 * VideoModel. On the UI thread the result goes to the adapter's listener through onVideoSelected.
 * VideoItemClickListener starts this task when a tapped video is already stored.
 */
package ui.adapter.callbacks;

import android.database.Cursor;
import android.os.AsyncTask;

import app.storage.AppDatabase;
import app.storage.VideoDao;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;

import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class VideoByNameQueryTask extends AsyncTask<Void, Void, VideoModel> {

    public final VideoListAdapter adapter;
    public final String name;

    public VideoByNameQueryTask(VideoListAdapter adapter,  String name) {
        super();

        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public VideoModel doInBackground(Void... voids) {
        AppDatabase db = AppDatabase.getDatabase(adapter.context);
        VideoDao videoDao = db.database.videoDao();
        VideoDaoImpl videoDaoImpl = (VideoDaoImpl) videoDao;
        VideoModel videoEntry = null;
        // look up the stored video by its name
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoModel WHERE name = ? ", 1);
        // A null name binds SQL NULL, and name = NULL matches no row, so the result is then null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // Room throws here if this blocking query runs inside a suspending transaction.
        videoDaoImpl.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(videoDaoImpl.db, query, false, null);
        try {
            // Indexes are resolved by column name, so a missing column throws before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            // Only the first row is mapped; later rows with the same name are not read.
            if (cursor.moveToFirst()) {
                videoEntry = new VideoModel();
                videoEntry.id = cursor.getInt(idIndex);
                videoEntry.name = cursor.getString(nameIndex);
                videoEntry.data = cursor.getString(dataIndex);
                videoEntry.category = cursor.getString(categoryIndex);
            }
        } finally {
            // Runs even when mapping throws, freeing the cursor and returning the query to Room's
            // pool.
            cursor.close();
            query.release();
        }
        return videoEntry;
    }

    @Override
    public void onPostExecute(VideoModel result) {
        super.onPostExecute(result);
        // result may be null when nothing matched.
        if (adapter.editMode) {
            adapter.listener.onVideoSelected(result);
        } else {
            adapter.listener.onVideoSelected(result);

        }
    }
}
