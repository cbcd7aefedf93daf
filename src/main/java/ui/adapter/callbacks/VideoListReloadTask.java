/*
 * Runs after VideoSaveTask by fetching all video rows off the UI thread. On the UI thread it hides
 * the progress bars of the adapter's boundHolder, replaces savedVideos with the fresh list and
 * redraws the card at position. Unlike StickerLoadTask, it does not go on to select the item.
 */
package ui.adapter.callbacks;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.VideoDaoImpl;
import app.storage.VideoModel;

import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

/**
 * Loads the saved video entries in the background and refreshes the downloaded item.
 */
public  class VideoListReloadTask extends AsyncTask<Void, Void, List<VideoModel>> {

    public final VideoListAdapter adapter;
    /**
     * One-slot holder; index 0 is overwritten with the loaded list in onPostExecute.
     */
    public final List<VideoModel>[] results;
    public final int position;


    public VideoListReloadTask(VideoListAdapter adapter, List<VideoModel>[] results, int position) {
        super();

        this.adapter = adapter;
        this.results = results;
        this.position = position;
    }

    @Override
    public List<VideoModel> doInBackground(Void... voids) {
        AppDatabase db = AppDatabase.getDatabase(adapter.context);
        VideoDaoImpl videoDao = (VideoDaoImpl) db.database.videoDao();
        return videoDao.getAllVideos();
    }

    @Override
    public void onPostExecute(List<VideoModel> result) {
        super.onPostExecute(result);
        results[0] = result;
        adapter.boundHolder.progressBar.setVisibility(View.GONE);
        adapter.boundHolder.ringProgressBar.setVisibility(View.GONE);
        // Set before notifyItemChanged so the rebound card reads the new list.
        adapter.savedVideos = result;
        // refresh the item at this position
        adapter.notifyItemChanged(position);
    }
}
