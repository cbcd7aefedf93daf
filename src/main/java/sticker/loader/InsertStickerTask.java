/*
 * Stores one downloaded sticker as a row in the sticker table on a background thread. The local
 * file path goes into data, the source URL into name and the category into category, and then the
 * DAO inserts the row.
 */
package sticker.loader;

import android.os.AsyncTask;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;
import world.media.event.invitation.videomaker.ui.StickerFragment;

public class InsertStickerTask extends AsyncTask<Void, Void, Void> {

    public final StickerFragment fragment;
    public final String filePath;
    public final String url;
    public final String category;

    public InsertStickerTask(StickerFragment fragment, String filePath, String url, String stickerCategory) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.url = url;
        this.category = stickerCategory;
    }

    @Override
    public Void doInBackground(Void... voids) {
        StickerModel stickerModel = new StickerModel();
        stickerModel.data = this.filePath;
        // The URL is kept in name, and RefreshStickerListTask compares stored names with remote
        // sticker URLs to find the stickers it has not downloaded yet.
        stickerModel.name = this.url;
        stickerModel.category = this.category;
        ((StickerDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerDao()).insert(stickerModel);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
