package app.storage;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoCategoryDaoImpl implements VideoCategoryDao {
    public final g.t.h_2 db;

    public final g.t.c<VideoCategoryModel> insertionAdapter;

    public VideoCategoryDaoImpl(g.t.h_2 __db) {
        this.db = __db;
        this.insertionAdapter = new g.t.c<VideoCategoryModel>(__db) {
            @Override
            public String b() {
                // OR IGNORE skips a clashing row without error. nullif(?, 0) writes an id of 0 as
                // NULL.
                return "INSERT OR IGNORE INTO `VideoCategoryModel` (`id`,`category`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void a(g.v.a.f.f_2 stmt, VideoCategoryModel value) {
                // Placeholders are 1-based and follow the column list above.
                stmt.b.bindLong(1, value.id);
                if (value.category == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.category);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
