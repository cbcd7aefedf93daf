package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.media.event.invitation.videomaker.ui.activity.FirstActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashCopiesFontsAndOpensHomeWhenTheVideoEnds() throws Exception {
        AppTest.startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(new File(splash.getFilesDir(), "font_00.ttf").length() > 0);

        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("Screen reached: " + Robolectric.buildActivity(FirstActivity.class, next).setup().get().getClass().getSimpleName());
    }
}
