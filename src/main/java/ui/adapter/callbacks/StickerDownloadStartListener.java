/*
 * Makes the tapped item's linear and ring progress bars visible when a sticker download starts.
 * StickerLoadTask later hides the bars of the adapter's lastHolder.
 */
package ui.adapter.callbacks;

import android.view.View;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter.PlaceViewHolder;

public class StickerDownloadStartListener implements i.c.f_2 {
    public final PlaceViewHolder holder;

    /**
     * The adapter argument is not stored; only the holder is used.
     */
    public StickerDownloadStartListener(StickerListAdapter adapter, PlaceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(){
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.ringProgressBar.setVisibility(View.VISIBLE);
    }
}
