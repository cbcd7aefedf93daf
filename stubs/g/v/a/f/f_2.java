package g.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The framework SQLite statement under its renamed build name; b is the statement the binds go to.
 */
public class f_2 {
    public final SupportSQLiteStatement b;

    public f_2(SupportSQLiteStatement b) {
        this.b = b;
    }
}
