/*
 * Reads and writes StickerModel rows through Room. The constructor builds an insertion adapter
 * whose SQL and bind order match the four columns, and insert runs that adapter inside a
 * transaction. Each of the two queries acquires a pooled statement and copies every cursor row
 * into a new StickerModel by column name. In finally it closes the cursor and releases the
 * statement, so a failed read still frees both. Results are fresh lists, and a list is empty when
 * no row matches.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerDaoImpl implements StickerDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<StickerModel> insertionAdapter;

    public StickerDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<StickerModel>(__db) {
            @Override
            public String createQuery() {
                // Placeholders follow the column order id, name, data, category. nullif writes an
                // id of 0 as NULL, and OR IGNORE skips a row that breaks a constraint instead of
                // throwing, so insert returns normally in that case.
                return "INSERT OR IGNORE INTO `StickerModel` (`id`,`name`,`data`,`category`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickerModel value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.data == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.data);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    // db.endTransaction() sits in finally, so it runs whether the insert succeeds or throws;
    // db.setTransactionSuccessful() is reached only on success.
    public void insert(StickerModel certificate) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A throw here skips the success mark, so the endTransaction call below rolls the
            // insert back.
            insertionAdapter.insert(certificate);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<StickerModel> getAllStickers() {
        final String _sql = "SELECT * FROM StickerModel";
        // Acquires a pooled query object declaring zero bound arguments; it must be released after
        // use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal, so rows are read from the live cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop; a missing column makes
            // the lookup throw rather than read the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // getCount sizes the list up front; for zero rows the loop never runs and an empty
            // list is returned.
            final List<StickerModel> _result = new ArrayList<StickerModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StickerModel _item;
                _item = new StickerModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.data = _cursor.getString(_cursorIndexOfData);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<StickerModel> getStickersByCategory(String category) {
        final String _sql = "SELECT * FROM StickerModel WHERE category = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category binds SQL NULL, but category = NULL is never true in SQL, so that call
        // returns an empty list even for rows whose category is NULL.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final List<StickerModel> _result = new ArrayList<StickerModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StickerModel _item;
                _item = new StickerModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.data = _cursor.getString(_cursorIndexOfData);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
