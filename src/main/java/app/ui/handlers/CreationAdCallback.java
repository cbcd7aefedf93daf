/*
 * Subclass of a that keeps a CreationActivity reference; its a() override has an empty body, so
 * calling it does nothing.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.CreationActivity;

public class CreationAdCallback extends i.d.b.b.a.s.a {

    @Override
    public void a() {}

    public final CreationActivity activity;

    public CreationAdCallback(CreationActivity creationActivity) {
        activity = creationActivity;
    }
}
