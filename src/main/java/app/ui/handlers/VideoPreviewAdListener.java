/*
 * Implements c for VideoPreviewActivity; its a(b) override accepts a b argument and returns
 * without using it or the stored activity.
 */
package app.ui.handlers;

import i.d.b.b.a.z.b;
import i.d.b.b.a.z.c;

import world.media.event.invitation.videomaker.ui.activity.VideoPreviewActivity;

public class VideoPreviewAdListener implements c {

    @Override
    public void a(b bVar) {}

    public final VideoPreviewActivity activity;

    public VideoPreviewAdListener(VideoPreviewActivity videoPreviewActivity) {
        activity = videoPreviewActivity;
    }
}
