/*
 * The product catalogue DAO (products table) with the batch lookups the notifications need:
 * a batch by object id or by barcode, dates and area, and the catalogue's categories.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class ProductDao extends ProductDaoImpl {
    public ProductDao(Object database) {
        super(database);
    }

    public ProductRecord findById(String objectId) {
        return ProductRecord.of((BatchRecord) RoomRunner.run(database, true, false, new BatchQuery(objectId, (byte) 17)));
    }

    public ProductRecord findByKey(String barcode, String manufactureDate, String expirationDate, String area) {
        return ProductRecord.of((BatchRecord) RoomRunner.run(database, true, false,
                new ProductBatchQuery(barcode, manufactureDate, expirationDate, area, (byte) 0)));
    }

    /* The distinct categories of the catalogue. */
    public List<String> loadAll() {
        return (List<String>) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(
                    "SELECT DISTINCT category FROM products WHERE category IS NOT NULL AND category != '' ORDER BY category");
            try {
                List<String> out = new ArrayList<>();
                while (st.step()) {
                    out.add(st.getText(0));
                }
                return out;
            } finally {
                st.close();
            }
        });
    }
}
