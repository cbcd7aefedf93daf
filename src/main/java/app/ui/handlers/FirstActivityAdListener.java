/*
 * Subclass of c holding a FirstActivity; its b(int) override takes an error code and returns
 * without acting on it.
 */
package app.ui.handlers;

import i.d.b.b.a.c;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;

public class FirstActivityAdListener extends c {

    @Override
    public void b(int errorCode) {}

    public FirstActivityAdListener(FirstActivity firstActivity) {
        activity = firstActivity;
    }

    public final FirstActivity activity;
}
