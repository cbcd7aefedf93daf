package sticker.loader;

import android.os.AsyncTask;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;
import world.media.event.invitation.videomaker.ui.StickerFragment;

/**
 * Stores one sticker record on a background thread; nothing runs afterwards.
 */
public class InsertStickerTask extends AsyncTask<Void, Void, Void> {

    public final StickerFragment fragment;
    public final String stickerName;
    public final String urlPath;
    public final String category;

    public InsertStickerTask(StickerFragment sketchColorFragment, String stickerName, String path, String stickerCategory) {
        this.fragment = sketchColorFragment;
        this.stickerName = stickerName;
        this.urlPath = path;
        this.category = stickerCategory;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The insert stays in doInBackground because Room rejects main-thread queries by default.
        StickerModel stickerModel = new StickerModel();
        stickerModel.data = this.stickerName;
        stickerModel.name = this.urlPath;
        stickerModel.category = this.category;
        ((StickerDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerDao()).insert(stickerModel);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
