/*
 * Passes the stored sticker entry at position straight to the adapter's listener, with no database
 * query; position indexes stickerEntries, so it must be within that list's size.
 */
package ui.adapter.callbacks;

import android.view.View;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class StickerSelectClickListener implements View.OnClickListener {

    public final StickerListAdapter adapter;
    public final int position;

    public StickerSelectClickListener(StickerListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onStickerSelected(adapter.stickerEntries.get(position));
    }
}
