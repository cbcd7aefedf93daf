package world.media.event.invitation.videomaker.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import h.b.c;

import world.media.event.invitation.videomaker.R;

public class StickerFragment_ViewBinding implements Unbinder {

    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        target.tabLayout = c.b(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.progressBar = c.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rv_sticker = c.b(source, R.id.rv_sticker, "field 'rv_sticker'", RecyclerView.class);
        target.swipeRefreshLayout = c.b(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
