/*
 * Assigns FirstActivity's five bound views from the inflated layout when constructed and resets
 * them to null on unbind. Each lookup throws during construction if its ID is absent or has
 * another view type, so a successful bind leaves no null button. progressDialog is not bound here;
 * onCreate creates it.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

public class FirstActivity_ViewBinding implements Unbinder {
  public FirstActivity target;

  public FirstActivity_ViewBinding(FirstActivity target, View source) {
    this.target = target;

    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", ImageView.class);
    target.ib_create = Utils.findRequiredViewAsType(source, R.id.ib_create, "field 'ib_create'", ImageButton.class);
    target.ib_creation = Utils.findRequiredViewAsType(source, R.id.ib_creation, "field 'ib_creation'", ImageButton.class);
    target.cv_native_ad = Utils.findRequiredViewAsType(source, R.id.cv_native_ad, "field 'cv_native_ad'", CardView.class);
    target.native_ad_container = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'native_ad_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy = null;
    target.ib_create = null;
    target.ib_creation = null;
    target.cv_native_ad = null;
    target.native_ad_container = null;
  }
}
