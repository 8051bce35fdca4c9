/* Counts the active expired batches not yet checked (kind 1). */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * The caller passes in a database connection and gets back whatever ProductQuery.count returns for
 * the single COUNT row.
 */
public final class ExpiredCountQuery implements ConfigAction {
    public final byte kind;

    public ExpiredCountQuery(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // In SQLite, date('now') is today's UTC date as YYYY-MM-DD, so the text comparison needs
        // dates in that form. A batch expiring today is not counted.
        return ProductQuery.count((SQLiteConnection) connection,
                "SELECT COUNT(*) FROM product_batches WHERE expiration_date < date('now') AND is_deleted = 0 AND is_checked = 0");
    }
}
