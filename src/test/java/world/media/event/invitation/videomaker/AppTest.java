package world.media.event.invitation.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import catalogue.CatalogueServer;

/**
 * What the tests share: the catalogue server stand-in, pointed at by the setting the app's
 * native library reads, and a wait that runs the main looper while background work finishes.
 */
public final class AppTest {
    static CatalogueServer server;

    public static synchronized String startServer() throws IOException {
        if (server == null) {
            server = CatalogueServer.start();
        }
        System.setProperty("videomaker.server", server.baseUrl());
        return server.baseUrl();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
