/*
 * Implements c for EditVideoActivity; its a(b) override accepts a b argument and returns without
 * touching it or the activity.
 */
package app.ui.handlers;

import i.d.b.b.a.z.b;
import i.d.b.b.a.z.c;

import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;

public class EditVideoAdListener implements c {

    @Override
    public void a(b bVar) {}

    public final EditVideoActivity activity;

    public EditVideoAdListener(EditVideoActivity editVideoActivity) {
        activity = editVideoActivity;
    }
}
