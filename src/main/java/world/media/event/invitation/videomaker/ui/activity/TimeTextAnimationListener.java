/*
 * Fourth link of the text chain: after the time text enters, it starts the venue text, reaching
 * the activity through date, second and first.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.view.animation.Animation;

public class TimeTextAnimationListener implements Animation.AnimationListener {

    public final DateTextAnimationListener date;

    public TimeTextAnimationListener(DateTextAnimationListener dateTextAnimationListener) {
        this.date = dateTextAnimationListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The two remaining texts stay hidden until their turns.
        date.second.first.activity.tv_venue.setVisibility(View.INVISIBLE);
        date.second.first.activity.tv_city.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The venue text is started with its stored animation, and the listener chain is extended
        // by one more link.
        date.second.first.activity.tv_time.clearAnimation();

        date.second.first.activity.tv_venue.setVisibility(View.VISIBLE);
        date.second.first.activity.tv_venue.startAnimation(date.second.first.venueAnimation);
        date.second.first.activity.tv_venue.getAnimation().setAnimationListener(new VenueTextAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
