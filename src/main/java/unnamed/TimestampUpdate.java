/*
 * Marks one product_batches row deleted: sets is_deleted, who deleted it and when.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * The connection arrives as an Object and must be an SQLiteConnection; the row is flagged deleted,
 * not removed.
 */
public final class TimestampUpdate implements ConfigAction {
    public final long id;
    public final String deletedBy;
    public final Date deletedAt;

    public TimestampUpdate(long id, String deletedBy, Date deletedAt) {
        this.id = id;
        this.deletedBy = deletedBy;
        this.deletedAt = deletedAt;
    }

    @Override
    public final Object invoke(Object connection) {
        // Placeholders are 1-based and follow the SQL order: deleted_by, deleted_at, then id for
        // the WHERE clause.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "UPDATE product_batches SET is_deleted = 1, deleted_by = ?, deleted_at = ? WHERE id = ?");
        try {
            StatementHelper.text(statement, 1, deletedBy);
            StatementHelper.time(statement, 2, deletedAt);
            statement.bindLong(3, id);
            // A single step runs the update; an id with no matching row changes nothing and raises
            // no error.
            statement.step();
            return null;
        } finally {
            // Runs in finally, so the statement is closed even when binding or stepping throws.
            statement.close();
        }
    }
}
