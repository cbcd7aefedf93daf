/*
 * Copies each animated float into slot 3 of the menu's animationValues. It does not redraw; the
 * slot-4 listener is the one that invalidates.
 */
package app.support.ui;

import android.animation.ValueAnimator;

import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class TapBarValueListener3 implements ValueAnimator.AnimatorUpdateListener {
  public final TapBarMenu menu;

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    this.menu.animationValues[3] = ((Float) animation.getAnimatedValue()).floatValue();
  }

  public TapBarValueListener3(TapBarMenu tapBarMenu) {
    this.menu = tapBarMenu;
  }
}
