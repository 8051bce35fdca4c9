/*
 * Read queries on product_batches that take no argument (the whole table, the active rows and
 * the counts behind the statistics) or a barcode with both dates. The kind byte picks the query;
 * rows come back as BatchRecord through readBatch, which maps columns by name.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

public final class ProductQuery implements ConfigAction {
    /**
     * The kind picks the SQL in invoke: 3 by barcode and both dates; 19 and 21 the active rows; 22
     * all rows; 28 deleted rows; 26 the expired count; 27 the checked count. Any other value
     * returns the active count.
     */
    public final byte kind;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;

    /**
     * Used for the kinds that take no argument; the key fields stay null.
     */
    public ProductQuery(byte kind) {
        this(null, null, null, kind);
    }

    public ProductQuery(String barcode, String manufactureDate, String expirationDate, byte kind) {
        this.kind = kind;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 3:
                // Only kind 3 reads the key fields. A null value binds NULL, which "= ?" never
                // matches, so the result is an empty list.
                return list(c, "SELECT * FROM product_batches WHERE barcode = ? AND manufacture_date = ? AND expiration_date = ? AND is_deleted = 0",
                        barcode, manufactureDate, expirationDate);
            case 19:
            case 21:
                // Kinds 19 and 21 share one query, newest id first.
                return list(c, "SELECT * FROM product_batches WHERE is_deleted = 0 ORDER BY id DESC");
            case 22:
                return list(c, "SELECT * FROM product_batches ORDER BY id DESC");
            case 28:
                return list(c, "SELECT * FROM product_batches WHERE is_deleted = 1 ORDER BY deleted_at DESC");
            case 26:
                // date('now') is SQLite's current UTC date as YYYY-MM-DD, and "<" compares it as
                // text. Only expiration dates stored in that same form order correctly.
                return count(c, "SELECT COUNT(*) FROM product_batches WHERE expiration_date < date('now') AND is_deleted = 0");
            case 27:
                return count(c, "SELECT COUNT(*) FROM product_batches WHERE is_checked = 1 AND is_deleted = 0");
            default:
                return count(c, "SELECT COUNT(*) FROM product_batches WHERE is_deleted = 0");
        }
    }

    /**
     * Placeholders are 1-based, hence i + 1; a null argument is bound as SQL NULL.
     */
    public static void bind(SQLiteStatement st, String... args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                st.bindNull(i + 1);
            } else {
                st.bindText(i + 1, args[i]);
            }
        }
    }

    /**
     * Every row is mapped through readBatch, and no rows gives an empty list rather than null. The
     * finally block closes the statement even if mapping throws.
     */
    public static ArrayList<BatchRecord> list(SQLiteConnection c, String sql, String... args) {
        SQLiteStatement st = c.prepare(sql);
        try {
            bind(st, args);
            ArrayList<BatchRecord> rows = new ArrayList<>();
            while (st.step()) {
                rows.add(readBatch(st));
            }
            return rows;
        } finally {
            st.close();
        }
    }

    /**
     * An empty result gives 0, and the long count is narrowed to int.
     */
    public static Integer count(SQLiteConnection c, String sql, String... args) {
        SQLiteStatement st = c.prepare(sql);
        try {
            bind(st, args);
            return st.step() ? (int) st.getLong(0) : 0;
        } finally {
            st.close();
        }
    }

    /* Maps the current row of a SELECT * on product_batches; absent columns keep their default. */
    public static BatchRecord readBatch(SQLiteStatement st) {
        BatchRecord b = new BatchRecord();
        for (int i = 0; i < st.getColumnCount(); i++) {
            String name = st.getColumnName(i);
            // Each column is read both as text and as a number, and the name decides which one is
            // used. A null column gives null text and 0.
            String text = st.isNull(i) ? null : st.getText(i);
            long num = st.isNull(i) ? 0L : st.getLong(i);
            switch (name) {
                case "id": b.id = num; break;
                case "barcode": b.barcode = text; break;
                case "product_name": b.productName = text; break;
                case "manufacture_date": b.manufactureDate = text; break;
                case "shelf_life": b.shelfLife = (int) num; break;
                case "shelf_life_unit": b.shelfLifeUnit = text; break;
                case "expiration_date": b.expirationDate = text; break;
                case "returnable": b.returnable = text; break;
                case "quantity": b.quantity = (int) num; break;
                case "area": b.area = text; break;
                case "category": b.category = text; break;
                case "save_time":
                // Both spellings fill saveTime, and a null value leaves the record's initial value
                // instead of overwriting it.
                case "saveTime": if (text != null) b.saveTime = text; break;
                case "note": b.note = text; break;
                // Any non-zero value counts as true, here and for is_deleted.
                case "is_checked": b.checked = num != 0; break;
                case "team_id": b.teamId = text; break;
                case "uploader_role": b.uploaderRole = text; break;
                case "uploader_name": b.uploaderName = text; break;
                case "version": b.version = num; break;
                // A null column yields null; otherwise the stored number becomes a Date as epoch
                // milliseconds, and deleted_at is handled the same way.
                case "last_modified": b.lastModified = text == null ? null : new Date(num); break;
                case "local_dirty_at": b.localDirtyAt = num; break;
                case "object_id": b.objectId = text; break;
                case "is_deleted": b.deleted = num != 0; break;
                case "deleted_by": b.deletedBy = text; break;
                case "deleted_at": b.deletedAt = text == null ? null : new Date(num); break;
                default: break;
            }
        }
        return b;
    }
}
