/*
 * Reads the product_batches row of a team with this barcode, both dates and area, other than the
 * row with the given id (-1 for none); null when there is none.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ProductBatchLookup implements ConfigAction {
    public final String teamId;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;
    public final String area;
    public final long excludedId;

    public ProductBatchLookup(String teamId, String barcode, String manufactureDate, String expirationDate, String area, long excludedId) {
        this.teamId = teamId;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.area = area;
        this.excludedId = excludedId;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare(
                "SELECT * FROM product_batches WHERE team_id = ? AND barcode = ? AND manufacture_date = ? AND expiration_date = ? AND area = ? AND id != ? LIMIT 1");
        try {
            ProductQuery.bind(st, teamId, barcode, manufactureDate, expirationDate, area);
            st.bindLong(6, excludedId);
            return st.step() ? ProductQuery.readBatch(st) : null;
        } finally {
            st.close();
        }
    }
}
