/*
 * One write of a stocktake record on product_batches, run through a database transaction:
 * 0 updates the row with the record's id, 1 deletes it, 2 inserts the record and returns its id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Every kind other than 0 and 1 prepares the INSERT, but only kind 2 reads back the new id. invoke
 * returns null for every other kind.
 */
public final class StocktakeWrite implements ConfigAction {
    public final Object dao;
    public final StocktakeRecord record;
    public final byte kind;

    public StocktakeWrite(Object dao, StocktakeRecord record, byte kind) {
        this.dao = dao;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        StocktakeRecord r = record;
        SQLiteStatement st;
        if (kind == 1) {
            st = c.prepare("DELETE FROM product_batches WHERE id = ?");
            st.bindLong(1, r.id);
        } else {
            // The UPDATE and the INSERT share bindings 1 to 7 in the same column order. Only the
            // UPDATE adds the id at 8.
            st = c.prepare(kind == 0
                    ? "UPDATE product_batches SET barcode = ?, product_name = ?, specification = ?, quantity = ?, area = ?, saveTime = ?, catalog_missing = ? WHERE id = ?"
                    : "INSERT INTO product_batches (barcode, product_name, specification, quantity, area, saveTime, catalog_missing) VALUES (?, ?, ?, ?, ?, ?, ?)");
            DaoCall.bind(st, 1, r.barcode);
            DaoCall.bind(st, 2, r.productName);
            DaoCall.bind(st, 3, r.specification);
            st.bindLong(4, r.quantity);
            DaoCall.bind(st, 5, r.area);
            DaoCall.bind(st, 6, r.saveTime);
            // catalogMissing is stored as 1 or 0.
            st.bindLong(7, r.catalogMissing ? 1 : 0);
            if (kind == 0) st.bindLong(8, r.id);
        }
        // The finally block closes the statement even when step throws.
        try {
            st.step();
        } finally {
            st.close();
        }
        if (kind != 2) return null;
        // last_insert_rowid() reports the last insert on this same connection, so it runs on c
        // right after the insert.
        SQLiteStatement last = c.prepare("SELECT last_insert_rowid()");
        try {
            // If the query returns no row, the id becomes 0. The id is written into the record as
            // well as returned.
            r.id = last.step() ? last.getLong(0) : 0;
            return r.id;
        } finally {
            last.close();
        }
    }
}
