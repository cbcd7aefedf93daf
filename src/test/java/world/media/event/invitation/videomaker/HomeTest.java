/*
 * Checks where each home-screen button leads and how storage-permission results are routed.
 * started() pops the next started intent and names it by its class, or by its action when the
 * intent has no component, as with the system permission request. The create button requests with
 * code 1111 and the creations button with code 1212. onRequestPermissionsResult uses those codes
 * to decide which screen to open once access is granted.
 */
package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import world.media.event.invitation.videomaker.ui.activity.Activity_Exit;
import world.media.event.invitation.videomaker.ui.activity.CreationActivity;
import world.media.event.invitation.videomaker.ui.activity.FirstActivity;
import world.media.event.invitation.videomaker.ui.activity.PolicyActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;

public class HomeTest extends AppTest {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static String started(FirstActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.ib_create.performClick();
        assertEquals(VideoListActivity.class.getName(), started(home));

        home.ib_creation.performClick();
        // Online, the creations button first shows a progress dialog and opens CreationActivity
        // only later, hiding the dialog.
        assertTrue(home.progressDialog.isShowing());
        assertNull(started(home));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CreationActivity.class.getName(), started(home));
        assertFalse(home.progressDialog.isShowing());

        setOnline(false);
        // Offline, it opens CreationActivity right away.
        home.ib_creation.performClick();
        assertEquals(CreationActivity.class.getName(), started(home));

        home.privacy.performClick();
        assertEquals(PolicyActivity.class.getName(), started(home));

        home.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), started(home));
        // Back opens the exit screen and finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutStorageTheRequestShowsAndGrantingOpensTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        // Offline, the creations screen opens without the delayed progress step, so the grant
        // below can be checked at once.
        setOnline(false);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.ib_create.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1111, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The request itself shows up as a started intent carrying the permission-request action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(home));
        home.ib_creation.performClick();
        assertEquals(1212, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(started(home));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Each grant opens the screen that its request code belongs to: 1212 opens the creations
        // list and 1111 the template list.
        home.onRequestPermissionsResult(1212, STORAGE, granted);
        assertEquals(CreationActivity.class.getName(), started(home));
        home.onRequestPermissionsResult(1111, STORAGE, granted);
        assertEquals(VideoListActivity.class.getName(), started(home));
    }

    @Test
    public void onlyAPermanentlyDeniedPermissionOpensTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        PackageManager packages = home.getPackageManager();
        shadowOf(packages).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        shadowOf(packages).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        // While a rationale would still be shown for both permissions, a denial opens nothing.
        home.onRequestPermissionsResult(1111, STORAGE, denied);
        assertNull(started(home));

        shadowOf(packages).setShouldShowRequestPermissionRationale(STORAGE[1], false);
        // Once one permission no longer asks for a rationale, the denial counts as permanent, and
        // EasyPermissions opens its app-settings dialog holder.
        home.onRequestPermissionsResult(1111, STORAGE, denied);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), started(home));
    }
}
