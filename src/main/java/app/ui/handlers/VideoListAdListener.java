/*
 * Subclass of c holding a VideoListActivity; its b(int) override receives an error code and
 * returns without acting on it.
 */
package app.ui.handlers;

import i.d.b.b.a.c;

import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;

public class VideoListAdListener extends c {

    @Override
    public void b(int errorCode) {}

    public VideoListAdListener(VideoListActivity videoListActivity) {
        activity = videoListActivity;
    }

    public final VideoListActivity activity;
}
