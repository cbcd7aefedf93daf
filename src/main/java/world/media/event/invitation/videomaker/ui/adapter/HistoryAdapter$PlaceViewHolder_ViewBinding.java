/*
 * Binds the six text views of a history row. Each one is looked up by id under source, cast to
 * TextView and stored in the holder field of the same name. A missing id fails with that field's
 * description string, and unbinding does nothing.
 */
package world.media.event.invitation.videomaker.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

public class HistoryAdapter$PlaceViewHolder_ViewBinding implements Unbinder {

    public HistoryAdapter$PlaceViewHolder_ViewBinding(HistoryAdapter.PlaceViewHolder target, View source) {

        target.tv_firstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'tv_firstName'", TextView.class);
        target.tv_secondName = Utils.findRequiredViewAsType(source, R.id.tv_secondName, "field 'tv_secondName'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_venue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tv_venue'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
