package g.t;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.v.a.f.f_2;

/**
 * Room's EntityDeletionOrUpdateAdapter under its renamed build name: b() is the query and
 * a(stmt, value) binds a row; handle(value) runs it.
 */
public abstract class b<T> extends EntityDeletionOrUpdateAdapter<T> {

    public b(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void a(f_2 stmt, T value);

    @Override
    public String createQuery() {
        return b();
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, T value) {
        a(new f_2(stmt), value);
    }
}
