/*
 * Loads every stored sticker, then on the main thread picks the remote sticker list for a tab and
 * passes both lists to StickerFragment.loadStickerItems. The stored list is also handed to the
 * caller through categoryLists[0]. Tab position 1 selects the video item whose category equals the
 * fragment's selected category. Any other position indexes the video list directly, with negative
 * positions clamped to 0. Before the hand-off the tabs are rebuilt as All plus the selected
 * category.
 */
package sticker.loader;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;
import world.media.event.invitation.videomaker.beans.sticker.InvitationstickersItem;
import world.media.event.invitation.videomaker.beans.sticker.InvitationvideosItem;
import world.media.event.invitation.videomaker.beans.sticker.StickerBean;
import world.media.event.invitation.videomaker.ui.StickerFragment;

public class LoadCategoryStickersTask extends AsyncTask<Void, Void, List<StickerModel>> {
    public final StickerFragment fragment;
    /**
     * Single-slot holder shared with the caller; index 0 is overwritten with the full stored
     * sticker list.
     */
    public final List[] categoryLists;
    public final int position;
    public final StickerBean stickerBean;

    public LoadCategoryStickersTask(StickerFragment fragment, List[] categoryLists, int position, StickerBean stickerBean) {
        this.fragment = fragment;
        this.categoryLists = categoryLists;
        this.position = position;
        this.stickerBean = stickerBean;
    }

    @Override
    public List<StickerModel> doInBackground(Void... voids) {
        // Runs on a background thread; fragment.requireContext() supplies the context for the database.
        return ((StickerDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerDao()).getAllStickers();
    }

    @Override
    public void onPostExecute(List<StickerModel> result) {
        super.onPostExecute(result);
        categoryLists[0] = result;
        // Clamps a negative position such as -1 to 0, so the first video item is used; a position
        // past the end of the video list makes get throw.
        int index = position >= 0 ? position : 0;
        stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos();
        fragment.tabLayout.removeAllTabs();
        fragment.tabLayout.addTab(fragment.tabLayout.newTab().setText("All"));
        fragment.tabLayout.addTab(fragment.tabLayout.newTab().setText(fragment.selectedCategory));
        List<InvitationvideosItem> invitationvideos = stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos();
        List<InvitationstickersItem> allVideoList = new ArrayList<>();
        // The loop does not stop at a match, so the last matching category wins. If no category
        // matches, the empty list created above is passed on.
        if (position == 1) {
            for (int i = 0; i < invitationvideos.size(); i++) {
                if (invitationvideos.get(i).getCategory().equals(fragment.selectedCategory)) {
                    allVideoList = invitationvideos.get(i).getInvitationstickers();
                }
            }
        } else {
            allVideoList = stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos().get(index).getInvitationstickers();
        }
        // The raw position is passed here, so -1 reaches loadStickerItems unchanged, while the
        // sticker list above was chosen with the clamped index.
        StickerFragment.loadStickerItems(fragment, stickerBean, position, result, allVideoList);
    }
}
