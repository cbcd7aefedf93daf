package g.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.v.a.f.f_2;

/**
 * Room's EntityInsertionAdapter under its renamed build name: b() is the query, a(stmt, value)
 * binds a row, a(value) inserts it.
 */
public abstract class c<T> extends EntityInsertionAdapter<T> {

    public c(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void a(f_2 stmt, T value);

    public void a(T value) {
        insert(value);
    }

    @Override
    public String createQuery() {
        return b();
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, T value) {
        a(new f_2(stmt), value);
    }
}
