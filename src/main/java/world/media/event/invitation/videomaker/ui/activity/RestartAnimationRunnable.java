/*
 * Repeats the text entry sequence after it completes; CityTextAnimationListener posts this
 * runnable 1800 ms after the city text ends. It reads the activity's current animationType, so a
 * type picked while the chain is running takes effect on the next round.
 */
package world.media.event.invitation.videomaker.ui.activity;

import world.media.event.invitation.videomaker.R;

public class RestartAnimationRunnable implements Runnable {

        public final CityTextAnimationListener city;

        public RestartAnimationRunnable(CityTextAnimationListener cityTextAnimationListener) {
                city = cityTextAnimationListener;
        }

        @Override
        public void run() {
                city.venue.time.date.second.first.activity.tv_city.clearAnimation();
                // -1 stays in place only when no branch matches.
                int animationId=-1;
                int animationType=-1;
                // 0 top to bottom, 1 bottom to top, 2 right to left, 3 left to right, 4 none
                if (city.venue.time.date.second.first.activity.animationType == 0) {
                        animationId=R.anim.top_bottom;
                        animationType=0;
                }
                else  if (city.venue.time.date.second.first.activity.animationType == 1) {
                        animationId=R.anim.bottom_top;
                        animationType=1;
                }
                else  if (city.venue.time.date.second.first.activity.animationType == 2) {
                        animationId=R.anim.right_left;
                        animationType=2;
                }
                else  if (city.venue.time.date.second.first.activity.animationType == 3) {
                        animationId=R.anim.left_right;
                        animationType=3;
                }
                else  if (city.venue.time.date.second.first.activity.animationType == 4) {
                        animationId=R.anim.none;
                        animationType=4;
                }
                else {
                        // Any other type leaves the texts still and ends the loop.
                        return;
                }
                // animateTexts starts a new chain, whose city listener posts this runnable again,
                // so the cycle repeats.
                city.venue.time.date.second.first.activity.animateTexts(animationId);
                // Stores back the same type that was just read.
                city.venue.time.date.second.first.activity.animationType = animationType;
        }

}
