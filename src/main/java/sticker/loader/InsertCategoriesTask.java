/*
 * Saves each category named by a list of video-invitation items into the sticker category table on
 * a background thread. For every item it builds a new category row, gets the database through the
 * fragment's context and inserts the row inside its own transaction, so each insert commits on its
 * own. The post-execute step adds nothing beyond the base call.
 */
package sticker.loader;

import android.os.AsyncTask;

import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerCategoryDaoImpl;
import app.storage.StickerCategoryModel;
import world.media.event.invitation.videomaker.beans.sticker.InvitationvideosItem;
import world.media.event.invitation.videomaker.ui.StickerFragment;

public class InsertCategoriesTask extends AsyncTask<Void, Void, Void> {

    public final StickerFragment fragment;
    /**
     * Raw list, so each element is cast to InvitationvideosItem in the loop; an element of any
     * other type throws ClassCastException there.
     */
    public final List invitationvideosItems;

    public InsertCategoriesTask(StickerFragment fragment, List invitationVideosItems) {
        this.fragment = fragment;
        this.invitationvideosItems = invitationVideosItems;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (int i = 0; i < invitationvideosItems.size(); i++) {
            StickerCategoryModel stickerCategoryModel = new StickerCategoryModel();
            stickerCategoryModel.category = ((InvitationvideosItem) invitationvideosItems.get(i)).getCategory();
            // Looked up again on every pass; requireContext() throws IllegalStateException if the
            // fragment is no longer attached.
            StickerCategoryDaoImpl categoryDao = (StickerCategoryDaoImpl) AppDatabase.getInstance(this.fragment.requireContext()).database.stickerCategoryDao();
            categoryDao.database.assertNotSuspendingTransaction();
            // If insert throws, endTransaction in the finally block rolls back only this row,
            // because setTransactionSuccessful was not reached; rows inserted on earlier passes
            // stay committed.
            categoryDao.database.beginTransaction();
            try {
                categoryDao.insertionAdapter.insert(stickerCategoryModel);
                categoryDao.database.setTransactionSuccessful();
            } finally {
                categoryDao.database.endTransaction();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
