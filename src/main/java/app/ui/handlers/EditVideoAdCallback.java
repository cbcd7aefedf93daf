/*
 * Subclass of a that stores an EditVideoActivity; its a() override is empty, so calls to it have
 * no effect.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class EditVideoAdCallback extends i.d.b.b.a.s.a {

    @Override
    public void a() {}

    public final EditVideoActivity activity;

    public EditVideoAdCallback(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }
}
