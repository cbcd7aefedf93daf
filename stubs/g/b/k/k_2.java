package g.b.k;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * A renamed build's merged class that holds Room's CursorUtil as i_2.
 */
public class k_2 {

    public static class i_2 {

        public static int a(Cursor cursor, String name) {
            return CursorUtil.getColumnIndexOrThrow(cursor, name);
        }
    }
}
