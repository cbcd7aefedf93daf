/*
 * Fills StickerFragment's four view fields from a root view by id, each cast to its view type,
 * when ButterKnife binds that fragment.
 */
package world.media.event.invitation.videomaker.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;

public class StickerFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws if an id is missing from source, so the layout must contain
     * all four views.
     */
    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rv_sticker = Utils.findRequiredViewAsType(source, R.id.rv_sticker, "field 'rv_sticker'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Does nothing, so the fragment keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
