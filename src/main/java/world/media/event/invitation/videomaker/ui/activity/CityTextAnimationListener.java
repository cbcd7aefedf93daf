/*
 * Finishes the text sequence: when the city text, the last of six, ends, it waits 1800 ms on the
 * UI thread's handler and then runs RestartAnimationRunnable, which starts every text again.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.animation.Animation;
import android.os.Handler;

public class CityTextAnimationListener implements Animation.AnimationListener {

    public final VenueTextAnimationListener venue;

    public CityTextAnimationListener(VenueTextAnimationListener venueTextAnimationListener) {
        this.venue = venueTextAnimationListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener passes itself, so the runnable can reach the activity through the chain of
        // earlier listeners.
        new Handler().postDelayed(new RestartAnimationRunnable(this), 1800);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
