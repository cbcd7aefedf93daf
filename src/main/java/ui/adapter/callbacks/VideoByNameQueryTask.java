package ui.adapter.callbacks;

import android.database.Cursor;
import android.os.AsyncTask;

import app.storage.AppDatabase;
import app.storage.VideoDao;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;

import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

/**
 * Finds the stored video with this name and passes it to the listener.
 */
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
        VideoModel certificateEntry = null;
        // look up the stored video by its name
        g.t.j_2 query = g.t.j_2.a("SELECT * FROM VideoModel WHERE name = ? ", 1);
        if (name == null) {
            query.a(1);
        } else {
            query.a(1, name);
        }
        videoDaoImpl.db.b();
        Cursor cursor = g.t.n.b.a(videoDaoImpl.db, query, false, null);
        try {
            int idIndex = g.b.k.k_2.i_2.a(cursor, "id");
            int nameIndex = g.b.k.k_2.i_2.a(cursor, "name");
            int dataIndex = g.b.k.k_2.i_2.a(cursor, "data");
            int categoryIndex = g.b.k.k_2.i_2.a(cursor, "category");
            // Only the first matching row is used, so later duplicates are ignored. With no row,
            // the result stays null.
            if (cursor.moveToFirst()) {
                certificateEntry = new VideoModel();
                certificateEntry.id = cursor.getInt(idIndex);
                certificateEntry.name = cursor.getString(nameIndex);
                certificateEntry.data = cursor.getString(dataIndex);
                certificateEntry.category = cursor.getString(categoryIndex);
            }
        } finally {
            // Runs in finally, so the cursor is closed even if reading a column throws.
            cursor.close();
            query.g();
        }
        return certificateEntry;
    }

    @Override
    public void onPostExecute(VideoModel result) {
        super.onPostExecute(result);
        // adapter.listener must be a VideoListActivity, and result may be null when nothing
        // matched.
        if (adapter.editMode) {
            ((VideoListActivity)adapter.listener).onVideoSelected(result);
        } else {
            ((VideoListActivity)adapter.listener).onVideoSelected(result);

        }
    }
}
