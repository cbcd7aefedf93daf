/*
 * Animator update listener that stores each animated float in slot 0 of the menu's
 * animationValues. It does not invalidate the menu; TapBarValueListener4 does.
 */
package app.support.ui;

import android.animation.ValueAnimator;

import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class TapBarValueListener0 implements ValueAnimator.AnimatorUpdateListener {
  public final TapBarMenu menu;

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast assumes the animator produces Float values; any other type throws
    // ClassCastException.
    this.menu.animationValues[0] = ((Float) animation.getAnimatedValue()).floatValue();
  }

  public TapBarValueListener0(TapBarMenu tapBarMenu) {
    this.menu = tapBarMenu;
  }
}
