/*
 * First link of the chain that animates the six invitation texts one after another.
 * EditVideoActivity.animateTexts starts the first text and hands this listener the five other
 * Animation instances. Each later listener keeps a reference to the one before it, so every link
 * reaches the activity and these animations through this object.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.view.animation.Animation;

public class FirstTextAnimationListener implements Animation.AnimationListener {

        public final EditVideoActivity activity;
        /**
         * Each later text is started with its own instance from this group, all loaded from the
         * same resource.
         */
        public final Animation secondAnimation;
        public final Animation dateAnimation;
        public final Animation timeAnimation;
        public final Animation venueAnimation;
        public final Animation cityAnimation;

        public FirstTextAnimationListener(EditVideoActivity activity, Animation animationSecond, Animation animationDate, Animation animationTime, Animation animationVenue, Animation animationCity) {

                this.activity = activity;
                secondAnimation = animationSecond;
                dateAnimation = animationDate;
                timeAnimation = animationTime;
                venueAnimation = animationVenue;
                cityAnimation = animationCity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
                // The five later texts are hidden while the first one enters, so each becomes
                // visible only when its turn comes.
                activity.tv_second.setVisibility(View.INVISIBLE);
                activity.tv_date.setVisibility(View.INVISIBLE);
                activity.tv_time.setVisibility(View.INVISIBLE);
                activity.tv_venue.setVisibility(View.INVISIBLE);
                activity.tv_city.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
                // The first text is cleared, then the second is shown and started, and a
                // SecondTextAnimationListener holding this object carries the chain on.
                activity.tv_first.clearAnimation();

                activity.tv_second.setVisibility(View.VISIBLE);
                activity.tv_second.startAnimation(secondAnimation);
                activity.tv_second.getAnimation().setAnimationListener(new SecondTextAnimationListener(this));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

}
