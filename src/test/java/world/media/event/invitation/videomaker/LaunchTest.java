package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;

public class LaunchTest extends AppTest {

    @Test
    public void splashCopiesFontsAndOpensHomeWhenTheVideoEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(new File(splash.getFilesDir(), "font_00.ttf").length() > 0);

        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);

        FirstActivity home = next(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
        System.out.println("Screen reached: " + home.getClass().getSimpleName());
    }
}
