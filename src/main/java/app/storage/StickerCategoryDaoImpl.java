package app.storage;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerCategoryDaoImpl implements StickerCategoryDao {
    public final g.t.h_2 database;

    public final g.t.c<StickerCategoryModel> insertionAdapter;

    public StickerCategoryDaoImpl(g.t.h_2 __db) {
        this.database = __db;
        this.insertionAdapter = new g.t.c<StickerCategoryModel>(__db) {
            @Override
            public String b() {
                // OR IGNORE skips a row that breaks a key or constraint, without error. nullif(?,
                // 0) writes an id of 0 as NULL.
                return "INSERT OR IGNORE INTO `StickerCategoryModel` (`id`,`category`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void a(g.v.a.f.f_2 stmt, StickerCategoryModel value) {
                // Placeholders are 1-based and follow the column list in the SQL above.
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
