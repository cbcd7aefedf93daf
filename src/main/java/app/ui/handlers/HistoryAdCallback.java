/*
 * Subclass of a that stores a HistoryListActivity; its a() override has an empty body, so any call
 * is a no-op.
 */
package app.ui.handlers;

import world.media.event.invitation.videomaker.ui.activity.HistoryListActivity;

public class HistoryAdCallback extends i.d.b.b.a.s.a {

    @Override
    public void a() {}

    public final HistoryListActivity activity;

    public HistoryAdCallback(HistoryListActivity historyListActivity) {
        activity = historyListActivity;
    }
}
