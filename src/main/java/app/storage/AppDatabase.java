/*
 * Builds the Room database over "invitation.db" on first request and caches the wrapper in a
 * static field; since instance is public it can be closed and nulled, after which the next call
 * builds a fresh one.
 */
package app.storage;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one Room database of the process; getDatabase and getInstance both return it.
 */
public class AppDatabase {
    public static AppDatabase instance;

    public final world.media.event.invitation.videomaker.room.AppDatabase database;

    public AppDatabase(Context context) {
        // Given the application context, so the database keeps no reference to a passed activity.
        database = Room.databaseBuilder(context.getApplicationContext(),
                world.media.event.invitation.videomaker.room.AppDatabase.class, "invitation.db").build();
    }

    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    public static AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}
