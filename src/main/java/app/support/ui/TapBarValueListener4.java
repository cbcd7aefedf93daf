/*
 * Writes each animated float into slot 4 of the menu's animationValues and then invalidates the
 * menu. It is the only one of the five listeners that requests a redraw.
 */
package app.support.ui;

import android.animation.ValueAnimator;

import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class TapBarValueListener4 implements ValueAnimator.AnimatorUpdateListener {
  public final TapBarMenu menu;

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    this.menu.animationValues[4] = ((Float) animation.getAnimatedValue()).floatValue();
    this.menu.invalidate();
  }

  public TapBarValueListener4(TapBarMenu tapBarMenu) {
    this.menu = tapBarMenu;
  }
}
