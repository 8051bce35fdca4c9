/*
 * Lists the offline operations of the given types that may be retried: the type list, then
 * maxRetry, then the LIMIT.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Lists the offline operations of the given types that may still be retried, up to limit rows,
 * using the connection it is invoked with. Parameters bind in order: the types from index 1, then
 * maxRetry and limit at the index PendingListQuery.bindTypes returns and the one after it.
 * PendingListQuery.readOperations reads the rows, and the finally block closes the statement even
 * when binding or reading throws.
 */
public final class RetryableListQuery implements ConfigAction {
    public final String sql;
    public final List<String> types;
    public final int inputSize;
    public final int maxRetry;
    public final int limit;

    public RetryableListQuery(String sql, List<String> types, int inputSize, int maxRetry, int limit) {
        this.sql = sql;
        this.types = types;
        this.inputSize = inputSize;
        this.maxRetry = maxRetry;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            int next = PendingListQuery.bindTypes(statement, 1, types);
            statement.bindLong(next, maxRetry);
            statement.bindLong(next + 1, limit);
            return PendingListQuery.readOperations(statement);
        } finally {
            statement.close();
        }
    }
}
