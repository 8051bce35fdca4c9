/*
 * One write of a DAO, run through a database transaction: 24 stores an archived stocktake, 10
 * changes the specification stored for a product's barcode.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Kind 24 inserts an ArchiveEntry. Every other kind, 10 included, treats entity as a
 * ScannedProduct and updates its specification.
 */
public final class DaoCall implements ConfigAction {
    public final Object dao;
    public final Object entity;
    public final byte kind;

    public DaoCall(Object dao, Object entity, byte kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement st;
        if (kind == 24) {
            ArchiveEntry e = (ArchiveEntry) entity;
            st = c.prepare("INSERT INTO inventory_snapshots (title, created_at, area_summary, distinct_barcodes, record_count, total_quantity, records_json) VALUES (?, ?, ?, ?, ?, ?, ?)");
            bind(st, 1, e.title);
            bind(st, 2, e.createdAt);
            bind(st, 3, e.areaSummary);
            st.bindLong(4, e.distinctBarcodes);
            st.bindLong(5, e.recordCount);
            st.bindLong(6, e.totalQuantity);
            bind(st, 7, e.recordsJson);
        } else {
            ScannedProduct p = (ScannedProduct) entity;
            // The update matches on barcode, so every products row with that barcode gets the new
            // specification. If no row matches, the table is left unchanged.
            st = c.prepare("UPDATE products SET specification = ? WHERE barcode = ?");
            bind(st, 1, p.specification);
            bind(st, 2, p.barcode);
        }
        // Both branches share one step and one close. The statement is closed in finally even when
        // step throws, and the result is always null.
        try {
            st.step();
            return null;
        } finally {
            st.close();
        }
    }

    /**
     * Binds either the string or SQL NULL, so a null value such as an empty areaSummary is stored
     * as NULL. With a null barcode, the WHERE clause matches no row.
     */
    public static void bind(SQLiteStatement st, int index, String value) {
        if (value == null) st.bindNull(index); else st.bindText(index, value);
    }
}
