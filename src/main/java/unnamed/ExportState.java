/*
 * Fixed statements without arguments run on a database connection, picked by kind: 2 the newest
 * check-app stocktake record, 3 delete the personal (team-less) batches, 6 clear the check-app
 * stocktake table, 7 count the product catalogue, 8 list the catalogue's categories, 9 clear
 * the check-app catalogue before a re-import.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Kinds other than 2, 3, 6, 7, 8 and 9 return null without touching the connection. Every write
 * kind also returns null.
 */
public final class ExportState implements ConfigAction {
    public final byte kind;

    public ExportState(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 2:
                // Returns null when the table has no rows.
                return latestStocktake(c);
            case 3:
                // Both NULL and the empty string count as no team.
                return exec(c, "DELETE FROM product_batches WHERE team_id IS NULL OR team_id = ''");
            case 6:
                // There is no WHERE clause, so every row is removed, including rows marked
                // deleted.
                return exec(c, "DELETE FROM product_batches");
            case 7:
                return ProductQuery.count(c, "SELECT COUNT(*) FROM products");
            case 8: {
                // Categories are sorted by SQLite's default binary collation, so the order follows
                // character codes rather than the locale. An empty-string category is kept.
                SQLiteStatement st = c.prepare("SELECT DISTINCT category FROM products WHERE category IS NOT NULL ORDER BY category");
                try {
                    ArrayList<String> out = new ArrayList<>();
                    while (st.step()) {
                        out.add(st.getText(0));
                    }
                    // Returns an empty list when no product has a category.
                    return out;
                } finally {
                    // The statement is closed on both the normal and the exception path.
                    st.close();
                }
            }
            case 9:
                return exec(c, "DELETE FROM products");
            default:
                return null;
        }
    }

    /**
     * A single step is enough for a statement that returns no rows. The result is always null.
     */
    static Object exec(SQLiteConnection c, String sql) {
        SQLiteStatement st = c.prepare(sql);
        try {
            st.step();
        } finally {
            st.close();
        }
        return null;
    }

    static StocktakeRecord latestStocktake(SQLiteConnection c) {
        // The row with the highest id is taken as the newest.
        SQLiteStatement st = c.prepare("SELECT * FROM product_batches ORDER BY id DESC LIMIT 1");
        try {
            return st.step() ? readStocktake(st) : null;
        } finally {
            st.close();
        }
    }

    /* Maps the current row of the check app's product_batches table. */
    static StocktakeRecord readStocktake(SQLiteStatement st) {
        StocktakeRecord r = new StocktakeRecord();
        for (int i = 0; i < st.getColumnCount(); i++) {
            // Each column's text is read once and is null for SQL NULL. The numeric fields use
            // getLong instead.
            String text = st.isNull(i) ? null : st.getText(i);
            switch (st.getColumnName(i)) {
                case "id": r.id = st.getLong(i); break;
                case "barcode": r.barcode = text; break;
                case "product_name": r.productName = text; break;
                case "specification": r.specification = text; break;
                // The stored value is narrowed to int, so values outside the int range wrap.
                case "quantity": r.quantity = (int) st.getLong(i); break;
                case "area": r.area = text; break;
                case "saveTime": r.saveTime = text; break;
                // Any non-zero stored value reads as true.
                case "catalog_missing": r.catalogMissing = st.getLong(i) != 0; break;
                // Unknown columns are ignored, so SELECT * still works with extra columns. Columns
                // that are absent leave the record's defaults in place.
                default: break;
            }
        }
        return r;
    }
}
