/*
 * Offline-queue statement with one int: kind 7 lists the oldest PENDING operations up to the
 * limit, kind 8 deletes the FAILED operations that reached maxRetry and returns how many.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class IntArgQuery implements ConfigAction {
    public final int value;
    public final byte kind;

    public IntArgQuery(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement statement = c.prepare(kind == 7
                ? "SELECT * FROM offline_operations WHERE status = 'PENDING' ORDER BY createdAt ASC LIMIT ?"
                : "DELETE FROM offline_operations WHERE status = 'FAILED' AND retryCount >= ?");
        try {
            statement.bindLong(1, value);
            return kind == 7 ? PendingListQuery.readOperations(statement) : PendingListQuery.write(c, statement);
        } finally {
            statement.close();
        }
    }
}
