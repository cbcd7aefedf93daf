/*
 * Copies five views from the inflated layout into CreationActivity's public fields when
 * constructed, and sets those same fields back to null on unbind. findRequiredViewAsType throws if
 * an ID is missing or holds a view of another type, so the layout must contain all five. The
 * adapter field is not touched here.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

public class CreationActivity_ViewBinding implements Unbinder {
  public CreationActivity target;

  public CreationActivity_ViewBinding(CreationActivity target, View source) {
    this.target = target;

    target.rv_invite_video = Utils.findRequiredViewAsType(source, R.id.rv_invite_video, "field 'rv_invite_video'", RecyclerView.class);
    target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.cv_native_ad = Utils.findRequiredViewAsType(source, R.id.cv_native_ad, "field 'cv_native_ad'", CardView.class);
    target.native_ad_container = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'native_ad_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreationActivity target = this.target;
    // unbind works once: it clears target before the fields, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_invite_video = null;
    target.iv_no_video = null;
    target.iv_back = null;
    target.cv_native_ad = null;
    target.native_ad_container = null;
  }
}
