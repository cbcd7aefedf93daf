/*
 * Subclass of a that stores a VideoListActivity; its a() override has an empty body, so calling it
 * does nothing.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;

public class VideoListAdCallback extends i.d.b.b.a.s.a {

    @Override
    public void a() {}

    public final VideoListActivity activity;

    public VideoListAdCallback(VideoListActivity videoListActivity) {
        activity = videoListActivity;
    }
}
