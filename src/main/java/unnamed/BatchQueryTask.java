/*
 * Reads the product_batches rows of one product (same barcode, name and category) that are not
 * deleted, newest first: mode 1 only those already uploaded to the cloud, mode 0 all of them.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class BatchQueryTask implements ConfigAction {
    public final String barcode;
    public final String productName;
    public final String category;
    public final byte mode;

    public BatchQueryTask(String barcode, String productName, String category, byte mode) {
        this.barcode = barcode;
        this.productName = productName;
        this.category = category;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object connection) {
        String sql = "SELECT * FROM product_batches WHERE barcode = ? AND product_name = ? AND IFNULL(category, '') = ? AND is_deleted = 0"
                + (mode == 1 ? " AND object_id IS NOT NULL AND object_id != ''" : "")
                + " ORDER BY id DESC";
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            statement.bindText(1, barcode == null ? "" : barcode);
            statement.bindText(2, productName == null ? "" : productName);
            statement.bindText(3, category == null ? "" : category);
            ArrayList<ProductBatch> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(ProductQuery.readBatch(statement));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
