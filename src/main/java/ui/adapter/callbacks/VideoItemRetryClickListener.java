/*
 * Retry handler for a video card. It skips the stored-entry check that VideoItemClickListener
 * makes and calls downloadVideo for the same position and holder when a network connection exists.
 * It shows a message dialog when there is none.
 */
package ui.adapter.callbacks;

import android.view.View;

import app.support.ui.DialogHelper;
import app.support.ui.NetworkReceiver;

import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter.PlaceViewHolder;

public class VideoItemRetryClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;
    public final PlaceViewHolder holder;

    public VideoItemRetryClickListener(VideoListAdapter adapter,
                                       int position, PlaceViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(NetworkReceiver.hasNetworkConnection()) {
            adapter.downloadVideo(position, holder);
        }else {
            DialogHelper.showMessageDialog(adapter.context, "No internet connection");
        }
    }
}
