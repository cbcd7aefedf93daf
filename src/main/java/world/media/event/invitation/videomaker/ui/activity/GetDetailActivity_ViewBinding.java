/*
 * Fills the view fields of GetDetailActivity from an inflated layout and clears them again, the
 * pattern ButterKnife.bind uses for that activity. The constructor looks up all seventeen views by
 * id under source and stores each one in the matching public field of target. unbind drops the
 * target reference and sets those same seventeen fields to null, so both methods must be changed
 * together when a view is added or removed.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

/**
 * The bound fields must stay non-private in GetDetailActivity, because this class assigns them
 * directly from outside.
 */
public class GetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and reset by unbind; null afterwards marks the binding as cleared.
   */
  public GetDetailActivity target;

  /**
   * source must already hold every id below, so this runs after setContentView.
   * findRequiredViewAsType fails when a view is missing or not of the given class, and the quoted
   * text names the field in that failure.
   */
  public GetDetailActivity_ViewBinding(GetDetailActivity target, View source) {
    this.target = target;

    target.edit_FirstName = Utils.findRequiredViewAsType(source, R.id.edit_FirstName, "field 'edit_FirstName'", EditText.class);
    target.edit_SecondName = Utils.findRequiredViewAsType(source, R.id.edit_SecondName, "field 'edit_SecondName'", EditText.class);
    target.edit_venue = Utils.findRequiredViewAsType(source, R.id.edit_venue, "field 'edit_venue'", EditText.class);
    target.edit_city = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'edit_city'", EditText.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_saveDetails = Utils.findRequiredViewAsType(source, R.id.tv_saveDetails, "field 'tv_saveDetails'", ImageButton.class);
    target.ib_history = Utils.findRequiredViewAsType(source, R.id.ib_history, "field 'ib_history'", ImageButton.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    target.tv_title_first = Utils.findRequiredViewAsType(source, R.id.tv_title_first, "field 'tv_title_first'", TextView.class);
    target.tv_title_second = Utils.findRequiredViewAsType(source, R.id.tv_title_second, "field 'tv_title_second'", TextView.class);
    target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title_venue = Utils.findRequiredViewAsType(source, R.id.tv_title_venue, "field 'tv_title_venue'", TextView.class);
    target.tv_title_city = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'tv_title_city'", TextView.class);
    target.ll_second_name = Utils.findRequiredViewAsType(source, R.id.ll_second_name, "field 'll_second_name'", LinearLayout.class);
    target.adviewcontainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adviewcontainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GetDetailActivity target = this.target;
    // Reading and clearing this.target before touching the fields means a second unbind finds null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views it was bound to.
    target.edit_FirstName = null;
    target.edit_SecondName = null;
    target.edit_venue = null;
    target.edit_city = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_saveDetails = null;
    target.ib_history = null;
    target.iv_back = null;
    target.tv_title_first = null;
    target.tv_title_second = null;
    target.tv_title_date = null;
    target.tv_title_time = null;
    target.tv_title_venue = null;
    target.tv_title_city = null;
    target.ll_second_name = null;
    target.adviewcontainer = null;
  }
}
