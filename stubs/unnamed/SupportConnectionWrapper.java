/*
 * Stand-in for Room's connection over a SupportSQLiteDatabase (renamed in this app): an
 * androidx.sqlite SQLiteConnection whose statements run on the wrapped database handle.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportConnectionWrapper implements SQLiteConnection {
    public final SupportSQLiteDatabase database;

    public SupportConnectionWrapper(SupportSQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        String head = sql.trim().toUpperCase(java.util.Locale.ROOT);
        boolean rows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
        return new RoomDatabase.Statement(database, sql, rows);
    }

    @Override
    public void close() {
    }
}
