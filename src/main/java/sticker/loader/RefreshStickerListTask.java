/*
 * Starts downloads for remote stickers that are not yet stored locally, then binds the grid to the
 * full remote list for the current tab. The background step clamps the tab position into
 * adapterPosition[0], which the caller shares. It then compares each remote sticker URL with the
 * names of the stored models and hands every missing one, with its index, to
 * fragment.downloadSticker. The main-thread step builds an adapter from the remote items, the
 * stored models and the category of the video item at the clamped position. It then sets a
 * three-column grid and clears the loading indicators.
 */
package sticker.loader;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.storage.StickerModel;
import world.media.event.invitation.videomaker.beans.sticker.InvitationstickersItem;
import world.media.event.invitation.videomaker.beans.sticker.InvitationvideosItem;
import world.media.event.invitation.videomaker.beans.sticker.StickerBean;
import world.media.event.invitation.videomaker.ui.StickerFragment;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class RefreshStickerListTask extends AsyncTask<Void, Void, Void> {
    public final StickerFragment fragment;
    public final int position;
    /**
     * Single-slot holder written in doInBackground and read in onPostExecute; the caller sees the
     * clamped tab position as well.
     */
    public final int[] adapterPosition;
    /**
     * Raw lists: items must hold InvitationstickersItem and stickerModels must hold StickerModel,
     * or the casts below throw.
     */
    public final List items;
    public final List stickerModels;

    public final StickerBean stickerBean;

    public RefreshStickerListTask(StickerFragment fragment, int position, int[] adapterPosition, List items, List stickerModels, StickerBean stickerBean) {
        this.fragment = fragment;
        this.position = position;
        this.adapterPosition = adapterPosition;
        this.items = items;
        this.stickerModels = stickerModels;
        this.stickerBean = stickerBean;
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (this.position < 0) {
            this.adapterPosition[0] = 0;
        } else {
            this.adapterPosition[0] = this.position;
        }
        for (int i = 0; i < this.items.size(); i++) {
            String stickerUrl = ((InvitationstickersItem) this.items.get(i)).getStickers();
            // a sticker is already stored when a saved model carries its name
            boolean exists = false;
            // The inner scan does not stop at a match, so the cost is items times stored models
            // comparisons, for example 20 × 50 = 1000. A stored model with a null name makes
            // equals throw.
            for (int j = 0; j < stickerModels.size(); j++) {
                if (((StickerModel) stickerModels.get(j)).name.equals(stickerUrl)) {
                    exists = true;
                }
            }
            if (!exists) {
                // The first tab (position 0, or -1 before any tab exists) downloads under "All"
                // and any other position under the selected category; i passes the item's index.
                if (this.adapterPosition[0] == 0) {
                    this.fragment.downloadSticker(((InvitationstickersItem) this.items.get(i)).getStickers(), "All", i);
                } else {
                    this.fragment.downloadSticker(((InvitationstickersItem) this.items.get(i)).getStickers(), this.fragment.selectedCategory, i);
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        List<InvitationvideosItem> invitationvideos = stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos();
        fragment.tabLayout.setVisibility(View.VISIBLE);

        // The category comes from the video item at the clamped position, so position 2 labels the
        // adapter with the third item's category; the position must lie within that list.
        StickerListAdapter stickerListAdapter = new StickerListAdapter(fragment.requireContext(), items, stickerModels, invitationvideos.get(this.adapterPosition[0]).getCategory(), fragment);
        fragment.rv_sticker.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 3));
        fragment.rv_sticker.setItemAnimator(new DefaultItemAnimator());
        fragment.rv_sticker.setAdapter(stickerListAdapter);
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        // Asks the adapter to rebind every item after it has been attached to the grid.
        stickerListAdapter.notifyDataSetChanged();
    }
}
