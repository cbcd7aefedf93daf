/*
 * Wires the video preview activity's views and clicks. The constructor looks up each required view
 * under source by id, casts it, stores it on the activity and attaches debounced click listeners.
 * The menu view toggles its own open state inline. The four item views all forward to the
 * activity's onMenuItemClick. Everything is set up once in the constructor, and the view fields
 * keep the views that received listeners.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class VideoPreviewActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the looked-up views. The click listeners read target.tapBarMenu from
     * it at click time, not at binding time.
     */
    public VideoPreviewActivity target;
    public View tapBarMenuView;
    public View item1View;
    public View item2View;
    public View item3View;
    public View item4View;

    public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target, View source) {

        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);

        // Looked up as a plain View first so the same reference can be cast into the field and
        // also given the click listener. The description string is what a missing-view error
        // reports.
        View tapBarMenuView = Utils.findRequiredView(source, R.id.tapBarMenu, "field 'tapBarMenu' and method 'onMenuButtonClick'");

        target.tapBarMenu = Utils.castView(tapBarMenuView, R.id.tapBarMenu, "field 'tapBarMenu'", TapBarMenu.class);
        this.tapBarMenuView = tapBarMenuView;
        tapBarMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // Closes the menu when it is open, otherwise animates it open
                TapBarMenu tapBarMenu = target.tapBarMenu;
                // An open menu only needs close(). Any other state falls to the opening branch
                // below.
                if (tapBarMenu.state == TapBarMenu.State.OPENED) {
                    tapBarMenu.close();
                } else {
                    tapBarMenu.state = TapBarMenu.State.OPENED;
                    tapBarMenu.showIcons(true);
                    // Each animator runs from its current entry in animationValues to its open
                    // target: 0, width or height.
                    tapBarMenu.animators[0].setFloatValues(tapBarMenu.animationValues[0], 0.0F);
                    tapBarMenu.animators[1].setFloatValues(tapBarMenu.animationValues[1], tapBarMenu.width);
                    tapBarMenu.animators[4].setFloatValues(tapBarMenu.animationValues[4], 0.0F);
                    tapBarMenu.animators[2].setFloatValues(tapBarMenu.animationValues[2], 0.0F);
                    tapBarMenu.animators[3].setFloatValues(tapBarMenu.animationValues[3], tapBarMenu.height);
                    // Cancelling before starting restarts the set from the values just assigned,
                    // so an animation already in progress does not keep running toward its old
                    // targets.
                    tapBarMenu.animatorSet.cancel();
                    tapBarMenu.animatorSet.start();
                    Drawable openedIcon = tapBarMenu.openedIcon;
                    // Only drawables that implement Animatable are started. Other icons are shown
                    // as they are.
                    if (openedIcon instanceof Animatable) {
                        ((Animatable) openedIcon).start();
                    }
                    ViewGroup parent = (ViewGroup) tapBarMenu.getParent();
                    // With anchor 3, the new y is the parent's bottom minus the menu height, e.g.
                    // bottom 1920 and height 160 give y 1760. Any other anchor moves the menu to y
                    // 0.
                    tapBarMenu.animate().y(tapBarMenu.anchor == 3 ? parent.getBottom() - tapBarMenu.height : 0.0F)
                            .setDuration(tapBarMenu.animationDuration).setInterpolator(TapBarMenu.INTERPOLATOR).start();
                }
            }
        });

        target.adviewcontainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adviewcontainer'", FrameLayout.class);

        // All four items share one handler and pass the clicked view, so the activity receives the
        // view that was tapped.
        item1View = Utils.findRequiredView(source, R.id.item1, "method 'onMenuItemClick'");
        item1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onMenuItemClick(view);
            }
        });

        item2View = Utils.findRequiredView(source, R.id.item2, "method 'onMenuItemClick'");
        item2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onMenuItemClick(view);
            }
        });

        item3View = Utils.findRequiredView(source, R.id.item3, "method 'onMenuItemClick'");
        item3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onMenuItemClick(view);
            }
        });

        item4View = Utils.findRequiredView(source, R.id.item4, "method 'onMenuItemClick'");
        item4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onMenuItemClick(view);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
