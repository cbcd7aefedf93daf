package world.media.event.invitation.videomaker.room;

import androidx.room.RoomDatabase;

import app.storage.StickerCategoryDao;
import app.storage.StickerDao;
import app.storage.UserDetailDao;
import app.storage.VideoCategoryDao;
import app.storage.VideoDao;

/**
 * Getter names do not match their return types; getStickerDao, for example, returns a
 * UserDetailDao.
 */
public abstract class AppDatabase extends RoomDatabase {

    //Add daos here
    public abstract UserDetailDao getStickerDao();

    public abstract VideoDao getStickerCategoryDao();

    public abstract VideoCategoryDao getVideoCategoryDao();

    public abstract StickerCategoryDao getVideoDao();

    public abstract StickerDao getUserDao();
}
