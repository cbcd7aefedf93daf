/*
 * Handles a tap on a video card. If containsVideo reports the name as stored, VideoByNameQueryTask
 * fetches the row and passes it to the listener. Otherwise, with a network connection, the
 * adapter's downloadVideo is called for this position and holder; without one, a message dialog is
 * shown.
 */
package ui.adapter.callbacks;

import android.view.View;

import app.support.ui.DialogHelper;
import app.support.ui.NetworkReceiver;

import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter.PlaceViewHolder;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;
    public final PlaceViewHolder holder;

    public VideoItemClickListener(VideoListAdapter adapter,
                                     int position, PlaceViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String name = adapter.invitations.get(position).getVideo();
        if (adapter.containsVideo(name)) {
            new VideoByNameQueryTask(adapter, name).execute();
        } else {
            if(NetworkReceiver.hasNetworkConnection()) {
                adapter.downloadVideo(position, holder);
            }else {
                DialogHelper.showMessageDialog(adapter.context, "No internet connection");
            }
        }
    }
}
