/*
 * Follows StickerSaveTask by reading all sticker rows on a background thread. On the UI thread it
 * hides the progress bars of the adapter's lastHolder, swaps in the new entries and redraws the
 * item at position. Finally it starts StickerByNameQueryTask for the saved name, so the selection
 * reads the row just inserted.
 */
package ui.adapter.callbacks;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

/**
 * Loads the saved sticker entries in the background, refreshes the downloaded item and then looks that sticker up by name.
 */
public class StickerLoadTask extends AsyncTask<Void, Void, List<StickerModel>> {

    public final StickerListAdapter adapter;
    /**
     * One-slot holder; index 0 is overwritten with the loaded list in onPostExecute.
     */
    public final List<StickerModel>[] results;
    public final int position;
    public final String name;

    public StickerLoadTask(StickerListAdapter adapter, List<StickerModel>[] results, int position, String name) {
        super();

        this.adapter = adapter;
        this.results = results;
        this.position = position;
        this.name = name;
    }

    @Override
    public List<StickerModel> doInBackground(Void... voids) {
        AppDatabase db = AppDatabase.getDatabase(adapter.context);
        StickerDaoImpl stickerDao = (StickerDaoImpl) db.database.stickerDao();
        List<StickerModel> stickerEntryList = stickerDao.getAllStickers();
        return stickerEntryList;
    }

    @Override
    public void onPostExecute(List<StickerModel> result) {
        super.onPostExecute(result);
        results[0] = result;
        adapter.lastHolder.progressBar.setVisibility(View.GONE);
        adapter.lastHolder.ringProgressBar.setVisibility(View.GONE);
        // Assigned before notifyItemChanged so the rebound item sees the new entries.
        adapter.stickerEntries = result;
        // refresh the item at this position
        adapter.notifyItemChanged(position);
        // Chained last, after the adapter's list has been replaced.
        new StickerByNameQueryTask(adapter, name).execute();
    }
}
