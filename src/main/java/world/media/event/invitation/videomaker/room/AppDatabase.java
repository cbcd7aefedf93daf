/*
 * Declares the Room database type that hands the app its five data access objects, for user
 * details, videos, video categories, sticker categories and stickers; a concrete subclass supplies
 * each getter.
 */
package world.media.event.invitation.videomaker.room;

import app.storage.StickerCategoryDao;
import app.storage.StickerDao;
import app.storage.UserDetailDao;
import app.storage.VideoCategoryDao;
import app.storage.VideoDao;

import androidx.room.RoomDatabase;

/**
 * Each getter is named after the DAO it returns.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDetailDao userDetailDao();

    public abstract VideoDao videoDao();

    public abstract VideoCategoryDao videoCategoryDao();

    public abstract StickerCategoryDao stickerCategoryDao();

    public abstract StickerDao stickerDao();
}
