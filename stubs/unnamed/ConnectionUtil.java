/*
 * Stand-in for Room's getTotalChangedRows (renamed in this app): rows changed by the last
 * statement on the connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class ConnectionUtil {
    private ConnectionUtil() {
    }

    public static int changedRows(SQLiteConnection connection) {
        return EntityDeletionAdapter.changes(connection);
    }
}
