package g.t;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's RoomSQLiteQuery under its renamed build name: a(sql, count) acquires, a(i) binds null,
 * a(i, s) binds a string, g() releases.
 */
public class j_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public j_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static j_2 a(String sql, int argumentCount) {
        return new j_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void a(int index) {
        query.bindNull(index);
    }

    public void a(int index, String value) {
        query.bindString(index, value);
    }

    public void g() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
