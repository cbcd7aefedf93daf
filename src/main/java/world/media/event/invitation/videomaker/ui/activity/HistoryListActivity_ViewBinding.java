package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import h.b.c;

import world.media.event.invitation.videomaker.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  public HistoryListActivity target;

  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    target.rv_history = c.b(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.iv_back = c.b(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    target.frameLayout = c.b(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.iv_back = null;
    target.frameLayout = null;
  }
}
