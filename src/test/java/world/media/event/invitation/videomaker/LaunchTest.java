/*
 * Runs the splash screen under Robolectric. After setup, the files directory must hold a non-empty
 * font_00.ttf, and when the splash video ends the splash must finish and FirstActivity must
 * follow. The second test plants a loaded open ad whose show call reports a failure to its
 * callback, and FirstActivity must still follow.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import i.d.b.b.a.k_2;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;

public class LaunchTest extends AppTest {

    @Test
    public void splashCopiesFontsAndOpensHomeWhenTheVideoEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(new File(splash.getFilesDir(), "font_00.ttf").length() > 0);

        // Robolectric's video view never plays to an end, so the test fires the completion
        // listener itself.
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);

        FirstActivity home = next(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
        System.out.println("Screen reached: " + home.getClass().getSimpleName());
    }

    @Test
    public void anOpenAdThatFailsToShowStillOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.adLoaded = true;
        splash.appOpenAd = new i.d.b.b.a.u.a() {
            @Override
            public void a(Activity activity, k_2 callback) {
                callback.a(new i.d.b.b.a.a());
            }
        };

        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);

        next(splash, FirstActivity.class);
    }
}
