/*
 * Prepares Room statements for UserDetailModel rows: an insertion adapter and an update adapter.
 * Both bind the same nine columns in the same order, and the update adds the id again as its WHERE
 * key. Both convert the Date to epoch milliseconds and write null strings and dates as SQL NULL.
 */
package app.storage;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDetailDaoImpl implements UserDetailDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<UserDetailModel> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<UserDetailModel> updateAdapter;

    public UserDetailDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<UserDetailModel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation cancel the statement and raise an error,
                // unlike the OR IGNORE used for stickers and videos. nullif still turns an id of 0
                // into NULL.
                return "INSERT OR ABORT INTO `UserDetailModel` (`id`,`firstName`,`secondName`,`date`,`timeHour`,`timeMinute`,`venue`,`city`,`invitationName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserDetailModel value) {
                stmt.bindLong(1, value.id);
                if (value.firstName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.firstName);
                }
                if (value.secondName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.secondName);
                }

                //Date
                Long tmpDate;
                // The Date is stored as milliseconds since the epoch, so a Date one second after
                // the epoch becomes 1000. A null date passes through tmpDate as null and is bound
                // as NULL.
                if (value.date == null) {
                    tmpDate = null;
                } else {
                    tmpDate = value.date.getTime();
                }
                if (tmpDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, tmpDate);
                }
                // Hour and minute go in as plain integers with no range check, so whatever the
                // model holds, such as 25 or -1, is stored as is.
                stmt.bindLong(5, value.timeHour);
                stmt.bindLong(6, value.timeMinute);
                if (value.venue == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.venue);
                }
                if (value.city == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.city);
                }
                if (value.invitationName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.invitationName);
                }
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserDetailModel>(__db) {
            @Override
            public String createQuery() {
                // Every column including id is rewritten, and the row is chosen by id; placeholder
                // 10 carries that key.
                return "UPDATE OR ABORT `UserDetailModel` SET `id` = ?,`firstName` = ?,`secondName` = ?,`date` = ?,`timeHour` = ?,`timeMinute` = ?,`venue` = ?,`city` = ?,`invitationName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserDetailModel value) {
                stmt.bindLong(1, value.id);
                if (value.firstName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.firstName);
                }
                if (value.secondName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.secondName);
                }
                Long tmpDate;
                if (value.date == null) {
                    tmpDate = null;
                } else {
                    tmpDate = value.date.getTime();
                }
                if (tmpDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, tmpDate);
                }
                stmt.bindLong(5, value.timeHour);
                stmt.bindLong(6, value.timeMinute);
                if (value.venue == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.venue);
                }
                if (value.city == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.city);
                }
                if (value.invitationName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.invitationName);
                }
                // The same id fills SET and WHERE, so the key never changes: with id 7 the
                // statement updates the row with id 7 and sets its id to 7. An id of 0 is not run
                // through nullif here, so it matches only a row actually stored with id 0.
                stmt.bindLong(10, value.id);
            }
        };
    }
}
