/*
 * Pause listener for sticker downloads that does nothing; the adapter argument is accepted but not
 * kept.
 */
package ui.adapter.callbacks;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class StickerDownloadPauseListener implements i.c.d {

    public StickerDownloadPauseListener(StickerListAdapter adapter) { }

    @Override
    public void onPause() { }
}
