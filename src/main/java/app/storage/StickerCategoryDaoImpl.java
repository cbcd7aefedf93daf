/*
 * Prepares the insert statement for StickerCategoryModel rows on the given Room database. The
 * adapter binds each model's id and category into the fixed SQL and runs it when its insert is
 * called.
 */
package app.storage;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerCategoryDaoImpl implements StickerCategoryDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<StickerCategoryModel> insertionAdapter;

    public StickerCategoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<StickerCategoryModel>(__db) {
            @Override
            public String createQuery() {
                // nullif writes an id of 0 as NULL, and OR IGNORE skips a row that breaks a
                // constraint without raising an error.
                return "INSERT OR IGNORE INTO `StickerCategoryModel` (`id`,`category`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickerCategoryModel value) {
                stmt.bindLong(1, value.id);
                if (value.category == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.category);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
