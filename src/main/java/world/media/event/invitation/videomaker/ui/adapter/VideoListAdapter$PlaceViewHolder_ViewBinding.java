/*
 * Binds each view field of a VideoListAdapter.PlaceViewHolder to its child in the item view by
 * resource id. It uses ButterKnife's required lookup, which throws when a view is missing or has
 * the wrong type.
 */
package world.media.event.invitation.videomaker.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import world.media.event.invitation.videomaker.R;

public class VideoListAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
    /**
     * All six lookups run at construction, so a layout used with this holder must contain every id
     * below.
     */
    public VideoListAdapter$PlaceViewHolder_ViewBinding(VideoListAdapter.PlaceViewHolder holder, View view) {
        holder.ringProgressBar = Utils.findRequiredViewAsType(view, R.id.ringProgressBar, "field 'ringProgressBar'", RingProgressBar.class);
        holder.iv_certificate = Utils.findRequiredViewAsType(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
        // The field is named card_image but is looked up under the fm_image id.
        holder.card_image = Utils.findRequiredViewAsType(view, R.id.fm_image, "field 'card_image'", CardView.class);
        holder.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        holder.cv_download = Utils.findRequiredViewAsType(view, R.id.cv_download, "field 'cv_download'", ImageView.class);
        holder.cv_done = Utils.findRequiredViewAsType(view, R.id.cv_done, "field 'cv_done'", ImageView.class);
    }

    /**
     * Nothing is released here, and the holder's fields keep their view references after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
