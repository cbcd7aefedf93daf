/*
 * Inserts a row for a downloaded sticker on a background thread. The row holds the file path as
 * data, the given name and the adapter's stickerCategory. When the insert finishes, it starts
 * StickerLoadTask on the UI thread, which reloads the list and then selects the new sticker.
 */
package ui.adapter.callbacks;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class StickerSaveTask extends AsyncTask<Void, Void, Void> {

    public final StickerListAdapter adapter;
    public final String path;
    public final String name;
    public final int position;

    public StickerSaveTask(StickerListAdapter adapter, String path, String name, int position){
        super();

        this.adapter = adapter;
        this.path = path;
        this.name = name;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... voids) {
        StickerModel entry = new StickerModel();
        entry.data = path;
        entry.name = name;
        // The category is read from the adapter when the insert runs, not when the download began.
        entry.category = adapter.stickerCategory;
        AppDatabase db = AppDatabase.getDatabase(adapter.context);
        StickerDaoImpl stickerDao = (StickerDaoImpl) db.database.stickerDao();
        stickerDao.insert(entry);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // One-slot holder that StickerLoadTask overwrites in its own onPostExecute.
        List<StickerModel>[] results = new List[]{new ArrayList<StickerModel>()};
        new StickerLoadTask(adapter, results, position, name).execute();
        List<StickerModel> list = results[0];
    }
}
