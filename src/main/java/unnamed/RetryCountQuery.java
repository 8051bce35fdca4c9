/*
 * Offline-queue statement with maxRetry first and a type list after it: kind 0 counts the rows,
 * kinds 1 and 2 (delete, reset to pending) return the number of rows changed.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class RetryCountQuery implements ConfigAction {
    public final String sql;
    public final int maxRetry;
    public final List<String> types;
    public final byte kind;

    public RetryCountQuery(String sql, int maxRetry, List<String> types, byte kind) {
        this.sql = sql;
        this.maxRetry = maxRetry;
        this.types = types;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement statement = c.prepare(sql);
        try {
            statement.bindLong(1, maxRetry);
            PendingListQuery.bindTypes(statement, 2, types);
            return kind == 0 ? PendingListQuery.count(statement) : PendingListQuery.write(c, statement);
        } finally {
            statement.close();
        }
    }
}
