/*
 * Subclass of a that stores a FirstActivity; its a() override has an empty body, so calling it
 * does nothing.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;

public class FirstActivityAdCallback extends i.d.b.b.a.s.a {

    @Override
    public void a() {}

    public final FirstActivity activity;

    public FirstActivityAdCallback(FirstActivity firstActivity) {
        activity = firstActivity;
    }
}
