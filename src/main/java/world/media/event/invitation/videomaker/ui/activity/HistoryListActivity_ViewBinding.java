/*
 * Binds HistoryListActivity in the same shape as the other binding: the constructor finds the
 * list, the back button and the ad placeholder by id under source and writes them into target's
 * public fields. unbind clears the target reference first, so a second call throws, then nulls
 * those three fields.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  public HistoryListActivity target;

  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    // The fl_adplaceholder id is stored in the field named frameLayout, and the quoted text names
    // that field.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.iv_back = null;
    target.frameLayout = null;
  }
}
