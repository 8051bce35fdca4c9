/*
 * Fixed database queries, by kind: 0 deletes the completed offline operations and 1 / 2 count all
 * / pending ones (each returns an Integer); 25 lists the archived (soft-deleted) product batches.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class ByteTagHolder implements ConfigAction {
    public final byte kind;

    public ByteTagHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // Any kind not listed here throws.
        switch (kind) {
            case 0: {
                SQLiteStatement st = c.prepare("DELETE FROM offline_operations WHERE status = 'COMPLETED'");
                try {
                    // One step runs the delete.
                    st.step();
                } finally {
                    st.close();
                }
                // changes() counts the rows changed by this connection's last statement, here the
                // delete; for example, three completed operations give 3.
                return count(c, "SELECT changes()");
            }
            case 1:
                return count(c, "SELECT COUNT(*) FROM offline_operations");
            case 2:
                return count(c, "SELECT COUNT(*) FROM offline_operations WHERE status = 'PENDING'");
            case 25: {
                // Only soft-deleted rows are returned, newest id first.
                SQLiteStatement st = c.prepare("SELECT * FROM product_batches WHERE is_deleted = 1 ORDER BY id DESC");
                try {
                    ArrayList<BatchRecord> rows = new ArrayList<>();
                    while (st.step()) {
                        rows.add(ProductQuery.readBatch(st));
                    }
                    return rows;
                } finally {
                    st.close();
                }
            }
            default:
                throw new IllegalStateException("No query for kind " + kind);
        }
    }

    private static Integer count(SQLiteConnection c, String sql) {
        SQLiteStatement st = c.prepare(sql);
        try {
            // A query with no row gives 0; otherwise, the first column is narrowed to int.
            return st.step() ? (int) st.getLong(0) : 0;
        } finally {
            st.close();
        }
    }
}
