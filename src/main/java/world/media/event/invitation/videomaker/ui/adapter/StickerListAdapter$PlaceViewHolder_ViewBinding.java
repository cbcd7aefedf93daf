/*
 * Binds a sticker row. It looks up the ring progress bar, the sticker image, the card with id
 * fm_image and the plain progress bar under source, casts each to its widget type and stores it on
 * the holder. A missing id fails with the field's description string, and unbinding does nothing.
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

public class StickerListAdapter$PlaceViewHolder_ViewBinding implements Unbinder {

    public StickerListAdapter$PlaceViewHolder_ViewBinding(StickerListAdapter.PlaceViewHolder target, View source) {

        target.ringProgressBar = Utils.findRequiredViewAsType(source, R.id.ringProgressBar, "field 'ringProgressBar'", RingProgressBar.class);
        target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
        target.card_image = Utils.findRequiredViewAsType(source, R.id.fm_image, "field 'card_image'", CardView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {

    }
}
