/*
 * Subclass of c holding a CreationActivity; its b(int) override receives an error code and returns
 * without using it.
 */
package app.ui.handlers;

import i.d.b.b.a.c;

import world.media.event.invitation.videomaker.ui.activity.CreationActivity;

public class CreationAdListener extends c {

    @Override
    public void b(int errorCode) {}

    public CreationAdListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }

    public final CreationActivity activity;
}
