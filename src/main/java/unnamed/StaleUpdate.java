/*
 * Marks the offline operations of the given types that have been PROCESSING since before a
 * threshold as FAILED; returns the number of rows changed.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class StaleUpdate implements ConfigAction {
    public final String sql;
    public final List<String> types;
    public final int inputSize;
    public final long threshold;

    public StaleUpdate(String sql, List<String> types, int inputSize, long threshold) {
        this.sql = sql;
        this.types = types;
        this.inputSize = inputSize;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement statement = c.prepare(sql);
        try {
            int next = PendingListQuery.bindTypes(statement, 1, types);
            statement.bindLong(next, threshold);
            return PendingListQuery.write(c, statement);
        } finally {
            statement.close();
        }
    }
}
