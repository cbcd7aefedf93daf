/*
 * Handles a tap on a sticker in the list. If a stored entry already has the sticker's name, that
 * entry is looked up and passed to the listener. Otherwise the image is downloaded into the app's
 * files directory under a time-stamped name, with start, pause, finish, progress and completion
 * callbacks attached. The completion path saves the file as a new entry, reloads the list and then
 * runs the same name lookup, so both cases end in onStickerSelected. Without a network connection
 * a message dialog is shown instead.
 */
package ui.adapter.callbacks;

import android.view.View;

import java.io.File;

import app.support.ui.DialogHelper;
import app.support.ui.NetworkReceiver;

import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter.PlaceViewHolder;

public class StickerItemClickListener implements View.OnClickListener {

    public final StickerListAdapter adapter;
    public final int position;
    public final PlaceViewHolder holder;

    public StickerItemClickListener(StickerListAdapter adapter,
                                    int position, PlaceViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The stickers string serves both as the stored entry's name and, below, as the download
        // URL.
        String name = adapter.invitationStickers.get(position).getStickers();
        boolean containsSticker = false;
        // Compares the name with each stored entry's name using exact, case-sensitive equals.
        for (int i = 0; i< adapter.stickerEntries.size(); i++){
            if(adapter.stickerEntries.get(i).name.equals(name)){
                containsSticker = true;
            }
        }
        if(containsSticker){
            new StickerByNameQueryTask(adapter, name).execute();
        } else {
            if(NetworkReceiver.hasNetworkConnection()) {
                String basePath = String.valueOf(adapter.context.getFilesDir());
                // The millisecond time stamp makes names such as sticker_<millis>.png differ
                // between taps.
                String fileName = "sticker_" + System.currentTimeMillis() + ".png";
                // Uses the same directory and file name given to the request builder; the callback
                // saves this path.
                File file = new File(basePath + File.separator + fileName);
                String url = adapter.invitationStickers.get(position).getStickers();
                i.c.o.e requestBuilder = new i.c.o.e(url, basePath, fileName);
                i.c.o.a request = new i.c.o.a(requestBuilder);
                request.n = new StickerDownloadStartListener(adapter, holder);
                request.o = new StickerDownloadPauseListener(adapter);
                request.p = new StickerDownloadFinishListener(adapter);
                request.l = new StickerDownloadProgressListener(adapter, holder);

                // The finish callback passes the stored value to z.a, the error callback its own id.
                StickerDownloadCallback callback = new StickerDownloadCallback(adapter, url, file, position);
                adapter.downloadId = callback.downloadId = request.a(callback);
            } else {
                DialogHelper.showMessageDialog(adapter.context, "No internet connection");
            }
        }
    }
}
