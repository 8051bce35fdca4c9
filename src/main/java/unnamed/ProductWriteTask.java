/*
 * Writes one products row: mode 0 inserts it and returns the new id, mode 1 updates it by id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ProductWriteTask implements ConfigAction {
    public final ProductDaoImpl dao;
    public final Product product;
    public final byte mode;

    public ProductWriteTask(ProductDaoImpl dao, Product product, byte mode) {
        this.dao = dao;
        this.product = product;
        this.mode = mode;
    }

    /**
     * A null string is stored as SQL NULL instead of being passed to bindText.
     */
    private static void bind(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        // Both statements share the first five placeholders in the same column order, so one set
        // of bindings serves either; only the UPDATE has a sixth, the id. Any mode other than 0
        // takes the UPDATE path.
        SQLiteStatement statement = db.prepare(mode == 0
                ? "INSERT INTO products (barcode, product_name, shelf_life_days, returnable, category) VALUES (?, ?, ?, ?, ?)"
                : "UPDATE products SET barcode = ?, product_name = ?, shelf_life_days = ?, returnable = ?, category = ? WHERE id = ?");
        try {
            bind(statement, 1, product.barcode);
            bind(statement, 2, product.productName);
            // shelfLifeDays is bound as a long and is never NULL.
            statement.bindLong(3, product.shelfLifeDays);
            bind(statement, 4, product.returnable);
            bind(statement, 5, product.category);
            if (mode != 0) {
                statement.bindLong(6, product.id);
            }
            statement.step();
        } finally {
            statement.close();
        }
        if (mode != 0) {
            // The update reports a fixed 1, not the number of rows the WHERE clause matched.
            return Integer.valueOf(1);
        }
        // last_insert_rowid() is per connection, so reading it on this same connection right after
        // the insert gives the new row's id.
        SQLiteStatement last = db.prepare("SELECT last_insert_rowid()");
        try {
            last.step();
            return Long.valueOf(last.getLong(0));
        } finally {
            last.close();
        }
    }
}
