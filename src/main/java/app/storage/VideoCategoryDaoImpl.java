/*
 * Builds the Room insertion adapter for VideoCategoryModel, binding id and category in that order
 * into a fixed INSERT for the VideoCategoryModel table.
 */
package app.storage;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoCategoryDaoImpl implements VideoCategoryDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<VideoCategoryModel> insertionAdapter;

    public VideoCategoryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<VideoCategoryModel>(__db) {
            @Override
            public String createQuery() {
                // nullif writes an id of 0 as NULL, and OR IGNORE drops a row that breaks a
                // constraint without raising an error.
                return "INSERT OR IGNORE INTO `VideoCategoryModel` (`id`,`category`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoCategoryModel value) {
                stmt.bindLong(1, value.id);
                // A null category is bound as SQL NULL.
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
