package ui.adapter.callbacks;

import android.view.View;

import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

public class VideoSelectClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public VideoSelectClickListener(VideoListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * position indexes the stored certificates list, not invitations, and the listener must be a
     * VideoListActivity.
     */
    @Override
    public void onClick(View v) {
        if (adapter.editMode) {
            ((VideoListActivity)adapter.listener).onVideoSelected(adapter.certificates.get(position));
        } else {
            ((VideoListActivity)adapter.listener).onVideoSelected(adapter.certificates.get(position));
        }
    }
}
