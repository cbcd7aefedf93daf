package g.t;

import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase under its renamed build name. The app's database class extends it; the
 * four short names hand on to RoomDatabase's transaction calls.
 */
public abstract class h_2 extends RoomDatabase {

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void h() {
        setTransactionSuccessful();
    }

    public void e() {
        endTransaction();
    }
}
