/*
 * Binds the creation item's image: looks up the required iv_certificate view under source, casts
 * it to ImageView and stores it on the holder. Unbinding does nothing.
 */
package world.media.event.invitation.videomaker.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

public class CreationAdapter$PlaceViewHolder_ViewBinding implements Unbinder {

    public CreationAdapter$PlaceViewHolder_ViewBinding(CreationAdapter.PlaceViewHolder target, View source) {

        target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
