/*
 * Records a downloaded video as a new row on a background thread. The row holds the file path as
 * data, the given name and the adapter's category. VideoListReloadTask then refreshes the card at
 * position. The insert goes through the DAO's insertionAdapter inside an explicit transaction
 * rather than through a DAO insert method.
 */
package ui.adapter.callbacks;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;

import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class VideoSaveTask extends AsyncTask<Void, Void, Void> {

    public final VideoListAdapter adapter;
    public final String path;
    public final String name;
    public final int position;

    public VideoSaveTask(VideoListAdapter adapter, String path, String name, int position) {
        super();

        this.adapter = adapter;
        this.path = path;
        this.name = name;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... voids) {
        VideoModel entry = new VideoModel();
        entry.data = path;
        entry.name = name;
        entry.category = adapter.category;
        AppDatabase db = AppDatabase.getDatabase(adapter.context);
        VideoDaoImpl videoDao = (VideoDaoImpl) db.database.videoDao();
        // insert the entry inside a database transaction
        videoDao.db.assertNotSuspendingTransaction();
        // setTransactionSuccessful marks the insert for commit; if insert throws, endTransaction
        // in the finally block ends the transaction without it, so the row is rolled back.
        videoDao.db.beginTransaction();
        try {
            videoDao.insertionAdapter.insert(entry);
            videoDao.db.setTransactionSuccessful();
        } finally {
            videoDao.db.endTransaction();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // One-slot holder that VideoListReloadTask overwrites in its own onPostExecute.
        List<VideoModel>[] results = new List[]{new ArrayList<VideoModel>()};
        new VideoListReloadTask(adapter, results, position).execute();
        List<VideoModel> list = results[0];
    }
}
