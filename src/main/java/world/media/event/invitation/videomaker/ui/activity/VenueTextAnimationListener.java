/*
 * Fifth link of the text chain: once the venue text enters, it shows and starts the city text, the
 * last one, whose listener schedules the restart.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.view.animation.Animation;

public class VenueTextAnimationListener implements Animation.AnimationListener {

    public final TimeTextAnimationListener time;

    public VenueTextAnimationListener(TimeTextAnimationListener timeTextAnimationListener) {
        this.time = timeTextAnimationListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only the city text remains hidden at this point.
        time.date.second.first.activity.tv_city.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The city text is shown and started, and CityTextAnimationListener takes over from here.
        time.date.second.first.activity.tv_venue.clearAnimation();

        time.date.second.first.activity.tv_city.setVisibility(View.VISIBLE);
        time.date.second.first.activity.tv_city.startAnimation(time.date.second.first.cityAnimation);
        time.date.second.first.activity.tv_city.getAnimation().setAnimationListener(new CityTextAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
