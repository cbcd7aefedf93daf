/*
 * Second link of the text chain: it runs as the second text's listener and starts the date text
 * when that animation ends.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.view.animation.Animation;

public class SecondTextAnimationListener implements Animation.AnimationListener {

        public final FirstTextAnimationListener first;

        public SecondTextAnimationListener(FirstTextAnimationListener firstTextAnimationListener) {

                this.first = firstTextAnimationListener;
        }

        @Override
        public void onAnimationStart(Animation animation) {
                // The date, time, venue and city texts stay hidden while the second text enters.
                first.activity.tv_date.setVisibility(View.INVISIBLE);
                first.activity.tv_time.setVisibility(View.INVISIBLE);
                first.activity.tv_venue.setVisibility(View.INVISIBLE);
                first.activity.tv_city.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
                // The date text is shown and started with its stored animation, and this listener
                // is passed to the next link.
                first.activity.tv_second.clearAnimation();

                first.activity.tv_date.setVisibility(View.VISIBLE);
                first.activity.tv_date.startAnimation(first.dateAnimation);
                first.activity.tv_date.getAnimation().setAnimationListener(new DateTextAnimationListener(this));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

}
