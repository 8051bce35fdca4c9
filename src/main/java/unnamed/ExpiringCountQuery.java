/* Counts the active batches that expire within the given number of days (kind 9). */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class ExpiringCountQuery implements ConfigAction {
    public final int days;
    public final byte kind;

    public ExpiringCountQuery(int days, byte kind) {
        this.days = days;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return ProductQuery.count((SQLiteConnection) connection,
                "SELECT COUNT(*) FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0",
                String.valueOf(days));
    }
}
