/*
 * Ties one sticker download to storage. The no-argument a() starts a StickerSaveTask, so the
 * downloaded file's path is recorded under the given name and list position. The save then chains
 * into a reload and a selection.
 */
package ui.adapter.callbacks;

import g.x.z;

import java.io.File;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

/**
 * Download outcome callback: success saves the entry; failure passes this download's id to z.a.
 */
public class StickerDownloadCallback implements i.c.c  {

    public final StickerListAdapter adapter;
    public final String name;
    public final File file;
    public final int position;
    /**
     * Filled in by StickerItemClickListener from the request's return value; it holds Java's
     * default 0 until then.
     */
    public int downloadId;

    public StickerDownloadCallback(StickerListAdapter adapter, String name, File file, int position) {
        this.adapter = adapter;
        this.name = name;
        this.file = file;
        this.position = position;
    }

    @Override
    public void a() {
        new StickerSaveTask(adapter, file.getPath(), name, position).execute();
    }

    @Override
    public void a(i.c.a e) {
        z.a(downloadId);
    }
}
