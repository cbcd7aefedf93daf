/*
 * On the finish event, calls z.a with the adapter's downloadId, which is the value
 * StickerItemClickListener last stored there.
 */
package ui.adapter.callbacks;

import g.x.z;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

public class StickerDownloadFinishListener implements i.c.b {

    public final StickerListAdapter adapter;

    public StickerDownloadFinishListener(StickerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        z.a(adapter.downloadId);
    }
}
