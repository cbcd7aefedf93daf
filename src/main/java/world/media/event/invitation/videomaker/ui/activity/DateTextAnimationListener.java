/*
 * Third link of the text entry chain: it holds the SecondTextAnimationListener that created it and
 * reaches the activity and the stored time animation through that listener.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.view.animation.Animation;

public class DateTextAnimationListener implements Animation.AnimationListener {

    public final SecondTextAnimationListener second;

    public DateTextAnimationListener(SecondTextAnimationListener secondTextAnimationListener) {
        this.second = secondTextAnimationListener;
    }

    /**
     * The later texts stay hidden while the date enters, so each one appears only when its own
     * turn starts.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        second.first.activity.tv_time.setVisibility(View.INVISIBLE);
        second.first.activity.tv_venue.setVisibility(View.INVISIBLE);
        second.first.activity.tv_city.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        second.first.activity.tv_date.clearAnimation();

        // The time text is shown and started with its own stored animation, and this listener is
        // passed on so the next link can reach the activity.
        second.first.activity.tv_time.setVisibility(View.VISIBLE);
        second.first.activity.tv_time.startAnimation(second.first.timeAnimation);
        second.first.activity.tv_time.getAnimation().setAnimationListener(new TimeTextAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
