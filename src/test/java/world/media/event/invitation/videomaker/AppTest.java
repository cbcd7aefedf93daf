package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.storage.AppDatabase;
import catalogue.CatalogueServer;
import i.d.b.b.e.a.h91;
import world.media.event.invitation.videomaker.ui.StickerFragment;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;
import world.media.event.invitation.videomaker.ui.activity.FirstActivity;
import world.media.event.invitation.videomaker.ui.activity.GetDetailActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoListActivity;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;

/**
 * What the tests share: the catalogue server stand-in, pointed at by the setting the app's
 * native library reads; a device with mounted storage, the storage permissions granted and a
 * fresh database; the network state; and a wait that runs the main looper while background work
 * finishes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static CatalogueServer server;

    @Before
    public void device() throws Exception {
        if (server == null) {
            server = CatalogueServer.start();
        }
        System.setProperty("videomaker.server", server.baseUrl());
        if (AppDatabase.instance != null) {
            AppDatabase.instance.database.close();
            AppDatabase.instance = null;
        }
        Glide.tearDown();
        // Library state kept in statics across tests: FileProvider's roots (each test has its
        // own storage folder) and ButterKnife's click debounce, re-enabled by a post that a
        // finished test may have left unrun.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setOnline(true);
    }

    /**
     * Online is a validated active network; offline is no active network.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        } else {
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
    }

    /**
     * Opens the screen that from started last, as the app started it.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The template list, opened from the home screen, once it shows its first tab.
     */
    public static VideoListActivity templateList() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.ib_create.performClick();
        VideoListActivity list = next(home, VideoListActivity.class);
        settle(list);
        return list;
    }

    /**
     * Waits until the list shows its first row and its adapter stays the same for a second:
     * the list loads once from onCreate and again from onResume.
     */
    public static void settle(VideoListActivity list) {
        Object[] last = {null};
        int[] unchanged = {0};
        waitFor(() -> {
            Object adapter = list.recyclerView.getAdapter();
            unchanged[0] = adapter == last[0] ? unchanged[0] + 1 : 0;
            last[0] = adapter;
            return list.tabLayout.getTabCount() > 0 && holder(list, 0) != null && unchanged[0] > 50;
        });
    }

    public static VideoListAdapter.PlaceViewHolder holder(VideoListActivity list, int position) {
        return (VideoListAdapter.PlaceViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Taps the download mark of the template at position and waits until it is marked done.
     */
    public static void download(VideoListActivity list, int position) {
        holder(list, position).cv_download.performClick();
        waitFor(() -> holder(list, position).cv_done.getVisibility() == View.VISIBLE);
    }

    /**
     * Downloads the template at position and taps it: the screen it opens, or the result it
     * gives in change mode, follows.
     */
    public static void pickTemplate(VideoListActivity list, int position) {
        download(list, position);
        holder(list, position).itemView.performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null || list.isFinishing());
    }

    /**
     * The editor, reached by picking the template at position and saving event details.
     */
    public static EditVideoActivity editor(int position) {
        VideoListActivity list = templateList();
        pickTemplate(list, position);
        GetDetailActivity detail = next(list, GetDetailActivity.class);
        detail.edit_FirstName.setText("Anna");
        detail.edit_SecondName.setText("Ben");
        detail.edit_venue.setText("St. Mary's Hall, Main Road");
        detail.edit_city.setText("Springfield");
        detail.tv_saveDetails.performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, EditVideoActivity.class);
    }

    public static StickerFragment stickerPanel(EditVideoActivity editor) {
        return (StickerFragment) editor.getSupportFragmentManager().findFragmentByTag("fragment");
    }

    /**
     * Opens a new sticker panel and waits for its first row.
     */
    public static StickerFragment openStickerPanel(EditVideoActivity editor) {
        StickerFragment before = stickerPanel(editor);
        editor.ib_sticker.performClick();
        waitFor(() -> stickerPanel(editor) != before && stickerPanel(editor).rv_sticker.findViewHolderForAdapterPosition(0) != null);
        return stickerPanel(editor);
    }

    /**
     * A one-second mp4 made by ffmpeg in the creations folder, last modified at time.
     */
    public static File creation(long time) throws Exception {
        String folder = h91.c(RuntimeEnvironment.getApplication().getString(R.string.app_name));
        File file = new File(folder, time + ".mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=64x64:d=1",
                "-y", file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        assertTrue(file.setLastModified(time));
        return file;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
