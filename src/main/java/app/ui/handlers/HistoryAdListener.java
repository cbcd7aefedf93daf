/*
 * Subclass of c holding a HistoryListActivity; its b(int) override receives an error code and
 * ignores it, leaving the screen unchanged.
 */
package app.ui.handlers;

import i.d.b.b.a.c;

import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;

public class HistoryAdListener extends c {

    @Override
    public void b(int errorCode) {}

    public HistoryAdListener(HistoryListActivity historyListActivity) {
        activity = historyListActivity;
    }

    public final HistoryListActivity activity;
}
