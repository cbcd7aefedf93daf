/*
 * Shows the progress bar, loads all stored stickers in the background, then picks the remote
 * sticker list for the current tab and passes both lists to StickerFragment.loadStickerItems.
 * Position 1 matches the fragment's selected category by name. Other positions index the video
 * list, with negative positions clamped to 0. The stored list is also placed in categoryLists[0].
 * This task leaves the tabs as they are and passes on the clamped index.
 */
package sticker.loader;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppDatabase;
import app.storage.StickerDaoImpl;
import app.storage.StickerModel;
import world.media.event.invitation.videomaker.beans.sticker.InvitationstickersItem;
import world.media.event.invitation.videomaker.beans.sticker.InvitationvideosItem;
import world.media.event.invitation.videomaker.beans.sticker.StickerBean;
import world.media.event.invitation.videomaker.ui.StickerFragment;

public class LoadVideoStickersTask extends AsyncTask<Void, Void, List<StickerModel>> {
    public final StickerFragment fragment;
    public final List[] categoryLists;
    public final int position;
    public final StickerBean stickerBean;


    public LoadVideoStickersTask(StickerFragment fragment, List[] categoryLists, int position, StickerBean stickerBean) {
        this.fragment = fragment;
        this.categoryLists = categoryLists;
        this.position = position;
        this.stickerBean = stickerBean;
    }

    @Override
    public List<StickerModel> doInBackground(Void... voids) {
        return ((StickerDaoImpl) AppDatabase.getInstance(fragment.requireContext()).database.stickerDao()).getAllStickers();
    }

    @Override
    public void onPostExecute(List<StickerModel> result) {
        super.onPostExecute(result);
        categoryLists[0] = result;
        // For example, position -1 gives index 0 and position 3 gives index 3, which must lie
        // within the video list or get throws.
        int index = position >= 0 ? position : 0;
        List<InvitationvideosItem> invitationvideos = stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos();
        List<InvitationstickersItem> allVideoList = new ArrayList<>();
        // The last matching category wins; if nothing matches, the empty list created above is
        // passed on.
        if (position == 1) {
            for (int i = 0; i < invitationvideos.size(); i++) {
                if (invitationvideos.get(i).getCategory().equals(fragment.selectedCategory)) {
                    allVideoList = invitationvideos.get(i).getInvitationstickers();
                }
            }
        } else {
            allVideoList = stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos().get(index).getInvitationstickers();
        }

        StickerFragment.loadStickerItems(fragment, stickerBean, index, result, allVideoList);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the main thread before doInBackground, so the progress bar is
        // visible while the query runs.
        fragment.progressBar.setClickable(false);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
