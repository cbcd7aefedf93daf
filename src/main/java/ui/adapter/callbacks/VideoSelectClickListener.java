/*
 * Passes the stored video entry at position to the adapter's listener through onVideoSelected,
 * without a database query, in either editMode state.
 */
package ui.adapter.callbacks;

import android.view.View;

import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class VideoSelectClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public VideoSelectClickListener(VideoListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * position indexes savedVideos, not invitations.
     */
    @Override
    public void onClick(View v) {
        if (adapter.editMode) {
            adapter.listener.onVideoSelected(adapter.savedVideos.get(position));
        } else {
            adapter.listener.onVideoSelected(adapter.savedVideos.get(position));
        }
    }
}
