/*
 * A batch as plain text fields (name, barcode, dates, quantity, area), as lists and
 * notifications show it.
 */
package unnamed;

import java.util.List;

public class ProductRecord {
    public String name;
    public String barcode;
    public String manufactureDate;
    public String expirationDate;
    public String quantity;
    public String area;

    public ProductRecord(String name, String barcode, String manufactureDate, String expirationDate, String quantity, String area) {
        this.name = name;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.quantity = quantity;
        this.area = area;
    }

    static ProductRecord of(BatchRecord b) {
        return b == null ? null : new ProductRecord(b.productName, b.barcode, b.manufactureDate, b.expirationDate,
                String.valueOf(b.quantity), b.area);
    }

    /* How many stocktake records an Excel export marks, i.e. those missing from the catalogue. */
    public static int getHighlightCount(List<StocktakeRecord> records) {
        int count = 0;
        for (StocktakeRecord r : records) {
            if (r.catalogMissing) count++;
        }
        return count;
    }
}
