/*
 * Subclass of c that stores an EditVideoActivity; its b(int) override takes an error code and
 * returns at once, changing nothing on screen.
 */
package app.video.maker.base.core.ui.handlers;

import i.d.b.b.a.c;

import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class EditVideoAdLoadListener extends c {

    @Override
    public void b(int errorCode) {}

    public EditVideoAdLoadListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }

    public final EditVideoActivity activity;
}
