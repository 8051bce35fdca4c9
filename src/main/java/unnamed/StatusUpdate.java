/*
 * Moves one offline operation to a new status: kind 1 marks it PROCESSING at the timestamp,
 * kind 0 marks it FAILED at the timestamp and counts the retry.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class StatusUpdate implements ConfigAction {
    public final byte kind;
    public final long timestamp;
    public final long operationId;

    public StatusUpdate(byte kind, long timestamp, long operationId) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.operationId = operationId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement statement = c.prepare(kind == 1
                ? "UPDATE offline_operations SET status = 'PROCESSING', lastRetryAt = ? WHERE id = ?"
                : "UPDATE offline_operations SET status = 'FAILED', retryCount = retryCount + 1, lastRetryAt = ? WHERE id = ?");
        try {
            statement.bindLong(1, timestamp);
            statement.bindLong(2, operationId);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
