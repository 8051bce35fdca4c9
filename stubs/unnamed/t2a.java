/*
 * Stand-in for Room's SQLiteStatementUtil under its shortened name: d is getColumnIndexOrThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class t2a {
    private t2a() {
    }

    public static int d(SQLiteStatement statement, String name) {
        return StatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
