package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDaoImpl implements VideoDao {
    public final g.t.h_2 db;

    public final g.t.c<VideoModel> insertionAdapter;

    public VideoDaoImpl(g.t.h_2 __db) {
        this.db = __db;
        this.insertionAdapter = new g.t.c<VideoModel>(__db) {
            @Override
            public String b() {
                // OR IGNORE drops a duplicate or constraint-breaking row silently. nullif(?, 0)
                // writes an id of 0 as NULL, and any other id as given.
                return "INSERT OR IGNORE INTO `VideoModel` (`id`,`name`,`data`,`category`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void a(g.v.a.f.f_2 stmt, VideoModel value) {
                // Indexes 1 to 4 follow the column list above. A null field goes through bindNull.
                stmt.b.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.name);
                }
                if (value.data == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.data);
                }
                if (value.category == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.category);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public List<VideoModel> getAllVideos() {
        final String _sql = "SELECT * FROM VideoModel";
        final g.t.j_2 _statement = g.t.j_2.a(_sql, 0);
        db.b();
        final Cursor _cursor = g.t.n.b.a(db, _statement, false, null);
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter.
            final int _cursorIndexOfId = g.b.k.k_2.i_2.a(_cursor, "id");
            final int _cursorIndexOfName = g.b.k.k_2.i_2.a(_cursor, "name");
            final int _cursorIndexOfData = g.b.k.k_2.i_2.a(_cursor, "data");
            final int _cursorIndexOfCategory = g.b.k.k_2.i_2.a(_cursor, "category");
            // Sized from the row count. An empty table yields an empty list, never null.
            final List<VideoModel> _result = new ArrayList<VideoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoModel _item;
                _item = new VideoModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.data = _cursor.getString(_cursorIndexOfData);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and statement are released even when reading a row throws.
            _cursor.close();
            _statement.g();
        }
    }

    public List<VideoModel> getVideosByCategory(String category) {
        // Rows whose category is NULL never match "= ?", whatever is bound.
        final String _sql = "SELECT * FROM VideoModel WHERE category = ? ";
        final g.t.j_2 _statement = g.t.j_2.a(_sql, 1);
        int _argIndex = 1;
        if (category == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, category);
        }
        db.b();
        final Cursor _cursor = g.t.n.b.a(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = g.b.k.k_2.i_2.a(_cursor, "id");
            final int _cursorIndexOfName = g.b.k.k_2.i_2.a(_cursor, "name");
            final int _cursorIndexOfData = g.b.k.k_2.i_2.a(_cursor, "data");
            final int _cursorIndexOfCategory = g.b.k.k_2.i_2.a(_cursor, "category");
            final List<VideoModel> _result = new ArrayList<VideoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoModel _item;
                _item = new VideoModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.data = _cursor.getString(_cursorIndexOfData);
                _item.category = _cursor.getString(_cursorIndexOfCategory);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }
}
