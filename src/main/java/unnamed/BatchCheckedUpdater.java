/*
 * Sets the is_checked flag of one product_batches row through the SQLite connection passed to
 * invoke, storing true as 1 and false as 0.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class BatchCheckedUpdater implements ConfigAction {
    public final boolean enabled;
    public final int batchId;

    public BatchCheckedUpdater(boolean enabled, int batchId) {
        this.enabled = enabled;
        this.batchId = batchId;
    }

    @Override
    public final Object invoke(Object actual) {
        SQLiteConnection db = (SQLiteConnection) actual;
        long nowChecked = this.enabled ? 1L : 0L;
        int id = this.batchId;
        String sql = "UPDATE product_batches SET is_checked = ? WHERE id = ?";
        SQLiteStatement _stmt = db.prepare(sql);
        try {
            SQLiteStatement stmt = _stmt;
            stmt.bindLong(1, nowChecked);
            stmt.bindLong(2, (long) id);
            stmt.step();
        } finally {
            _stmt.close();
        }
        return (Object)null;
    }
}
