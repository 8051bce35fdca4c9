/*
 * Deletes finished offline operations of the given types created before a threshold; returns the
 * number deleted.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class CleanupQuery implements ConfigAction {
    public final String sql;
    public final long threshold;
    public final List<String> types;

    public CleanupQuery(String sql, long threshold, List<String> types) {
        this.sql = sql;
        this.threshold = threshold;
        this.types = types;
    }

    /**
     * The SQL must carry the threshold placeholder at index 1 and one placeholder per type from
     * index 2 on, for bindTypes to fill. The result is whatever PendingListQuery.write returns for
     * the statement.
     */
    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement statement = c.prepare(sql);
        try {
            statement.bindLong(1, threshold);
            PendingListQuery.bindTypes(statement, 2, types);
            return PendingListQuery.write(c, statement);
        } finally {
            // Closing in finally releases the statement even when binding or the write throws.
            statement.close();
        }
    }
}
