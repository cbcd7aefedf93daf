/*
 * Opens the app's SQLite database through Room at schema version 1, with five tables: user
 * details, videos, video categories, stickers and sticker categories. createOpenHelper wires a
 * delegate that creates, drops and validates those tables and forwards create and open events,
 * then lets the configured factory build the real helper around it. createInvalidationTracker
 * watches the same five tables, and clearAllTables empties them in one transaction. Each DAO
 * getter builds its implementation on first call, passing this database, and caches it in a
 * volatile field shared across threads. Table names, columns and indexes must agree across
 * createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables.
 */
package world.media.event.invitation.videomaker.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.storage.StickerCategoryDao;
import app.storage.StickerCategoryDaoImpl;
import app.storage.StickerDao;
import app.storage.StickerDaoImpl;
import app.storage.UserDetailDao;
import app.storage.UserDetailDaoImpl;
import app.storage.VideoCategoryDao;
import app.storage.VideoCategoryDaoImpl;
import app.storage.VideoDao;
import app.storage.VideoDaoImpl;

/**
 * Builds the five DAOs lazily, at most once each per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once, under the lock, in its getter; volatile lets a
   * thread that skips the lock see the DAO only after its constructor has finished.
   */
  public volatile UserDetailDao userDetailDao;

  /**
   * Cached by videoDao() and null until its first call.
   */
  public volatile VideoDao videoDao;

  public volatile VideoCategoryDao videoCategoryDao;

  public volatile StickerCategoryDao stickerCategoryDao;

  public volatile StickerDao stickerDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; RoomOpenHelper checks the identity hash
    // stored in room_master_table against the first string after the delegate, so that string and
    // the one inserted in createAllTables must stay equal.
    final RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Besides id, timeHour and timeMinute are the only NOT NULL columns; all other columns
        // accept NULL, which onValidateSchema mirrors with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetailModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `secondName` TEXT, `date` INTEGER, `timeHour` INTEGER NOT NULL, `timeMinute` INTEGER NOT NULL, `venue` TEXT, `city` TEXT, `invitationName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `data` TEXT, `category` TEXT)");
        // The unique index rejects a second row with the same non-null name, while SQLite treats
        // NULLs as distinct, so several rows with a NULL name can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VideoModel_name` ON `VideoModel` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoCategoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)");
        // The same uniqueness rule applies to category values, including the allowance for
        // repeated NULLs.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VideoCategoryModel_category` ON `VideoCategoryModel` (`category`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StickerModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `data` TEXT, `category` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StickerModel_name` ON `StickerModel` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StickerCategoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StickerCategoryModel_category` ON `StickerCategoryModel` (`category`)");
        // room_master_table holds a single row under a fixed id, so INSERT OR REPLACE overwrites
        // that row instead of adding one each time the tables are created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67e44c0aaf0201ac5921245762c2d113')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five data tables are dropped; room_master_table stays and its row is replaced
        // when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `UserDetailModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoCategoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StickerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StickerCategoryModel`");
        // mCallbacks is null when no callbacks were registered, hence the check; each callback
        // hears of the destructive migration only after every drop has finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so registered callbacks can seed or query them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database on the RoomDatabase before the tracker is set up and
        // callbacks run, so code they trigger finds it set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After a migration finishes, FTS sync triggers are removed from the database; this schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table block builds the expected TableInfo, reads the actual one with TableInfo.read
        // and returns an invalid result at the first mismatch, so later tables go unchecked;
        // Column arguments are name, type, notNull and primary key position, where 1 marks id as
        // the only key column.
        final HashMap<String, TableInfo.Column> _columnsUserDetailModel = new HashMap<String, TableInfo.Column>(9);
        _columnsUserDetailModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserDetailModel.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUserDetailModel.put("secondName", new TableInfo.Column("secondName", "TEXT", false, 0, null, 1));
        _columnsUserDetailModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        // notNull true here must match the NOT NULL on timeHour and timeMinute in the CREATE
        // statement.
        _columnsUserDetailModel.put("timeHour", new TableInfo.Column("timeHour", "INTEGER", true, 0, null, 1));
        _columnsUserDetailModel.put("timeMinute", new TableInfo.Column("timeMinute", "INTEGER", true, 0, null, 1));
        _columnsUserDetailModel.put("venue", new TableInfo.Column("venue", "TEXT", false, 0, null, 1));
        _columnsUserDetailModel.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsUserDetailModel.put("invitationName", new TableInfo.Column("invitationName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetailModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetailModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetailModel = new TableInfo("UserDetailModel", _columnsUserDetailModel, _foreignKeysUserDetailModel, _indicesUserDetailModel);
        final TableInfo _existingUserDetailModel = TableInfo.read(_db, "UserDetailModel");
        // A mismatch fails the open with this expected-versus-found text, for example when a
        // column is added to createAllTables but not here.
        if (! _infoUserDetailModel.equals(_existingUserDetailModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDetailModel(world.media.event.invitation.videomaker.room.UserDetailModel).\n"
                  + " Expected:\n" + _infoUserDetailModel + "\n"
                  + " Found:\n" + _existingUserDetailModel);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoModel = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVideoModel.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsVideoModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoModel = new HashSet<TableInfo.Index>(1);
        // Index name, unique flag and column list must equal the CREATE UNIQUE INDEX in
        // createAllTables, or validation fails.
        _indicesVideoModel.add(new TableInfo.Index("index_VideoModel_name", true, Arrays.asList("name")));
        final TableInfo _infoVideoModel = new TableInfo("VideoModel", _columnsVideoModel, _foreignKeysVideoModel, _indicesVideoModel);
        final TableInfo _existingVideoModel = TableInfo.read(_db, "VideoModel");
        if (! _infoVideoModel.equals(_existingVideoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoModel(world.media.event.invitation.videomaker.room.VideoModel).\n"
                  + " Expected:\n" + _infoVideoModel + "\n"
                  + " Found:\n" + _existingVideoModel);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoCategoryModel = new HashMap<String, TableInfo.Column>(2);
        _columnsVideoCategoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoCategoryModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCategoryModel = new HashSet<TableInfo.Index>(1);
        _indicesVideoCategoryModel.add(new TableInfo.Index("index_VideoCategoryModel_category", true, Arrays.asList("category")));
        final TableInfo _infoVideoCategoryModel = new TableInfo("VideoCategoryModel", _columnsVideoCategoryModel, _foreignKeysVideoCategoryModel, _indicesVideoCategoryModel);
        final TableInfo _existingVideoCategoryModel = TableInfo.read(_db, "VideoCategoryModel");
        if (! _infoVideoCategoryModel.equals(_existingVideoCategoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoCategoryModel(world.media.event.invitation.videomaker.room.VideoCategoryModel).\n"
                  + " Expected:\n" + _infoVideoCategoryModel + "\n"
                  + " Found:\n" + _existingVideoCategoryModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerModel = new HashMap<String, TableInfo.Column>(4);
        _columnsStickerModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStickerModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStickerModel.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsStickerModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerModel = new HashSet<TableInfo.Index>(1);
        _indicesStickerModel.add(new TableInfo.Index("index_StickerModel_name", true, Arrays.asList("name")));
        final TableInfo _infoStickerModel = new TableInfo("StickerModel", _columnsStickerModel, _foreignKeysStickerModel, _indicesStickerModel);
        final TableInfo _existingStickerModel = TableInfo.read(_db, "StickerModel");
        if (! _infoStickerModel.equals(_existingStickerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StickerModel(world.media.event.invitation.videomaker.room.StickerModel).\n"
                  + " Expected:\n" + _infoStickerModel + "\n"
                  + " Found:\n" + _existingStickerModel);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerCategoryModel = new HashMap<String, TableInfo.Column>(2);
        _columnsStickerCategoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStickerCategoryModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerCategoryModel = new HashSet<TableInfo.Index>(1);
        _indicesStickerCategoryModel.add(new TableInfo.Index("index_StickerCategoryModel_category", true, Arrays.asList("category")));
        final TableInfo _infoStickerCategoryModel = new TableInfo("StickerCategoryModel", _columnsStickerCategoryModel, _foreignKeysStickerCategoryModel, _indicesStickerCategoryModel);
        final TableInfo _existingStickerCategoryModel = TableInfo.read(_db, "StickerCategoryModel");
        if (! _infoStickerCategoryModel.equals(_existingStickerCategoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StickerCategoryModel(world.media.event.invitation.videomaker.room.StickerCategoryModel).\n"
                  + " Expected:\n" + _infoStickerCategoryModel + "\n"
                  + " Found:\n" + _existingStickerCategoryModel);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "67e44c0aaf0201ac5921245762c2d113", "99777048cc93076bd4b478b463f251a0");
    // The delegate becomes the SQLite callback, so create, open and migration events pass through
    // it; the database name comes from the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(delegate)
            .build();
    // The factory carried by the configuration picks the helper implementation; this method only
    // supplies the config.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only changes to these five tables notify observers, so a new table must be listed here as
    // well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDetailModel","VideoModel","VideoCategoryModel","StickerModel","StickerCategoryModel");
  }

  // Deletes every row from all tables of this database.
  @Override
  public void clearAllTables() {
    // Obtains the writable database, opening it if needed, before the transaction begins.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // The five deletes commit together or, if one throws, none take effect; with no foreign keys
    // between the tables their order does not matter.
    runInTransaction(new Runnable() {
      @Override
      public void run() {
        // DELETE keeps the AUTOINCREMENT counters, so ids of later inserts continue above the old
        // ones rather than restarting at 1.
        _db.execSQL("DELETE FROM `UserDetailModel`");
        _db.execSQL("DELETE FROM `VideoModel`");
        _db.execSQL("DELETE FROM `VideoCategoryModel`");
        _db.execSQL("DELETE FROM `StickerModel`");
        _db.execSQL("DELETE FROM `StickerCategoryModel`");
      }
    });
  }

  /**
   * Returns the sticker-category DAO.
   */
  @Override
  public StickerCategoryDao stickerCategoryDao() {
    // Once set, the cached DAO is returned without taking the lock.
    if (stickerCategoryDao != null) {
      return stickerCategoryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering synchronized; without it two instances could be built.
        if(stickerCategoryDao == null) {
          stickerCategoryDao = new StickerCategoryDaoImpl(this);
        }
        // Returning inside the lock means the caller gets the single cached instance.
        return stickerCategoryDao;
      }
    }
  }

  /**
   * Returns the sticker DAO, with the same locking pattern.
   */
  @Override
  public StickerDao stickerDao() {
    if (stickerDao != null) {
      return stickerDao;
    } else {
      synchronized(this) {
        if(stickerDao == null) {
          stickerDao = new StickerDaoImpl(this);
        }
        return stickerDao;
      }
    }
  }

  /**
   * Returns the user-detail DAO.
   */
  @Override
  public UserDetailDao userDetailDao() {
    // All getters lock on this, so building one DAO briefly blocks building the others.
    if (userDetailDao != null) {
      return userDetailDao;
    } else {
      synchronized(this) {
        if(userDetailDao == null) {
          userDetailDao = new UserDetailDaoImpl(this);
        }
        return userDetailDao;
      }
    }
  }

  /**
   * Returns the video-category DAO.
   */
  @Override
  public VideoCategoryDao videoCategoryDao() {
    if (videoCategoryDao != null) {
      return videoCategoryDao;
    } else {
      synchronized(this) {
        // The second check inside the lock makes a racing caller reuse the instance the first
        // thread stored.
        if(videoCategoryDao == null) {
          videoCategoryDao = new VideoCategoryDaoImpl(this);
        }
        return videoCategoryDao;
      }
    }
  }

  /**
   * Returns the video DAO.
   */
  @Override
  public VideoDao videoDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        // If the constructor throws, the field stays null, so a later call can try again.
        if(videoDao == null) {
          videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
      }
    }
  }
}
