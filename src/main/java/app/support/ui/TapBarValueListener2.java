/*
 * Stores each frame's animated float in slot 2 of the menu's animationValues. Redrawing is left to
 * TapBarValueListener4, which calls invalidate.
 */
package app.support.ui;

import android.animation.ValueAnimator;

import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class TapBarValueListener2 implements ValueAnimator.AnimatorUpdateListener {
  public final TapBarMenu menu;

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    this.menu.animationValues[2] = ((Float) animation.getAnimatedValue()).floatValue();
  }

  public TapBarValueListener2(TapBarMenu tapBarMenu) {
    this.menu = tapBarMenu;
  }
}
