package ui.adapter.callbacks;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter.PlaceViewHolder;

public class StickerDownloadProgressListener implements i.c.e {
    public final PlaceViewHolder holder;

    public StickerDownloadProgressListener(StickerListAdapter adapter, PlaceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(i.c.h_2 progress) {
        // Multiplying before dividing keeps the percentage: 512 of 2048 gives 25. An unknown
        // total (progress.c of 0 or less) gives 0.
        long value = progress.c > 0 ? progress.b * 100L / progress.c : 0;
        holder.progressBar.setProgress((int)value);
        holder.ringProgressBar.setProgress((int)value);
    }
}
