package app.storage;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDetailDaoImpl implements UserDetailDao {
    public final g.t.h_2 db;
    public final g.t.c<UserDetailModel> insertionAdapter;

    public final g.t.b<UserDetailModel> updateAdapter;

    public UserDetailDaoImpl(g.t.h_2 __db) {
        this.db = __db;
        this.insertionAdapter = new g.t.c<UserDetailModel>(__db) {
            @Override
            public String b() {
                // OR ABORT fails the statement when a constraint clashes, while the other tables
                // use OR IGNORE and skip the row. An id of 0 is written as NULL.
                return "INSERT OR ABORT INTO `UserDetailModel` (`id`,`firstName`,`secondName`,`date`,`timeHour`,`timeMinute`,`venue`,`city`,`invitationName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(g.v.a.f.f_2 stmt, UserDetailModel value) {
                stmt.b.bindLong(1, value.id);
                if (value.firstName == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.firstName);
                }
                if (value.secondName == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.secondName);
                }

                //Date
                Long tmpDate;
                // The date is stored as epoch milliseconds, and a null date stays NULL. A Date one
                // day after the epoch stores 86400000.
                if (value.date == null) {
                    tmpDate = null;
                } else {
                    tmpDate = value.date.getTime();
                }
                if (tmpDate == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindLong(4, tmpDate);
                }
                // The hour and minute are bound as they are. No range is checked here.
                stmt.b.bindLong(5, value.timeHour);
                stmt.b.bindLong(6, value.timeMinute);
                if (value.venue == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.venue);
                }
                if (value.city == null) {
                    stmt.b.bindNull(8);
                } else {
                    stmt.b.bindString(8, value.city);
                }
                if (value.invitationName == null) {
                    stmt.b.bindNull(9);
                } else {
                    stmt.b.bindString(9, value.invitationName);
                }
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new g.t.b<UserDetailModel>(__db) {
            @Override
            public String b() {
                // id appears in SET and in WHERE. If no row has that id, nothing is changed and no
                // error is raised.
                return "UPDATE OR ABORT `UserDetailModel` SET `id` = ?,`firstName` = ?,`secondName` = ?,`date` = ?,`timeHour` = ?,`timeMinute` = ?,`venue` = ?,`city` = ?,`invitationName` = ? WHERE `id` = ?";
            }

            @Override
            public void a(g.v.a.f.f_2 stmt, UserDetailModel value) {
                // There is no nullif here, so an id of 0 matches only a row whose id is 0.
                stmt.b.bindLong(1, value.id);
                if (value.firstName == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.firstName);
                }
                if (value.secondName == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.secondName);
                }
                Long tmpDate;
                if (value.date == null) {
                    tmpDate = null;
                } else {
                    tmpDate = value.date.getTime();
                }
                if (tmpDate == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindLong(4, tmpDate);
                }
                stmt.b.bindLong(5, value.timeHour);
                stmt.b.bindLong(6, value.timeMinute);
                if (value.venue == null) {
                    stmt.b.bindNull(7);
                } else {
                    stmt.b.bindString(7, value.venue);
                }
                if (value.city == null) {
                    stmt.b.bindNull(8);
                } else {
                    stmt.b.bindString(8, value.city);
                }
                if (value.invitationName == null) {
                    stmt.b.bindNull(9);
                } else {
                    stmt.b.bindString(9, value.invitationName);
                }
                // Parameter 10 feeds the WHERE clause and carries the same id as parameter 1.
                stmt.b.bindLong(10, value.id);
            }
        };
    }
}
