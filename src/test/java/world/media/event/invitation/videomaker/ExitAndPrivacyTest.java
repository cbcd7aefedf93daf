/*
 * Checks the exit screen and the privacy page, both reached from the home screen. The exit screen
 * lists other apps and opens their store pages. The privacy page loads from the server's base URL.
 * setOnline(false) covers the offline branch of each screen.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.support.ui.TextValues;
import world.media.event.invitation.videomaker.ui.activity.Activity_Exit;
import world.media.event.invitation.videomaker.ui.activity.FirstActivity;
import world.media.event.invitation.videomaker.ui.activity.PolicyActivity;

public class ExitAndPrivacyTest extends AppTest {

    /**
     * The privacy button leads to PolicyActivity. Any other screen asked for here is reached by
     * pressing back, which opens Activity_Exit.
     */
    private static <T extends android.app.Activity> T fromHome(Class<T> screen) {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        if (screen == PolicyActivity.class) {
            home.privacy.performClick();
        } else {
            home.onBackPressed();
        }
        return next(home, screen);
    }

    @Test
    public void exitScreenListsTheOtherAppsAndOpensTheStoreLink() {
        Activity_Exit exit = fromHome(Activity_Exit.class);
        // The app list arrives asynchronously, so the wait lasts until the grid exists and shows a
        // row. Neither of the two listed apps may be this app itself.
        waitFor(() -> exit.gridView != null && exit.gridView.getChildCount() > 0);
        ListAdapter adapter = exit.gridView.getAdapter();
        assertEquals(2, adapter.getCount());
        for (int i = 0; i < 2; i++) {
            assertFalse(exit.getPackageName().equals(((TextValues) adapter.getItem(i)).packageName));
        }

        // Coming back to the screen fetches again; the grid keeps its rows until the new ones come.
        exit.onResume();
        assertEquals(2, adapter.getCount());
        // The fresh list arrives as a new adapter instance rather than as an update of the old
        // one.
        waitFor(() -> exit.gridView.getAdapter() != adapter);
        assertEquals(2, exit.gridView.getAdapter().getCount());
        waitFor(() -> exit.gridView.getChildCount() > 0);

        TextValues first = (TextValues) exit.gridView.getAdapter().getItem(0);
        exit.gridView.performItemClick(exit.gridView.getChildAt(0), 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(first.appName, shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(exit).peekNextStartedActivity() != null);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + first.packageName, store.getDataString());

        // Close goes back to the home screen and finishes the exit screen.
        exit.closeButton.performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenOfflineAsksToConnect() {
        setOnline(false);
        Activity_Exit exit = fromHome(Activity_Exit.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !alert.isShowing());
        // Offline, dismissing the alert leaves the grid never created.
        assertNull(exit.gridView);
    }

    @Test
    public void privacyPageLoadsOnlineAndOfflineShowsAMessage() {
        PolicyActivity policy = fromHome(PolicyActivity.class);
        assertEquals(server.baseUrl() + "privacy.html", shadowOf(policy.webView).getLastLoadedUrl());

        setOnline(false);
        PolicyActivity offline = fromHome(PolicyActivity.class);
        // Offline, the page loads no URL and shows only a toast.
        assertEquals("Please Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
