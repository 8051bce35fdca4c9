/*
 * A check-app product_batches row as the barcode query reads it; the same record as StocktakeRecord.
 */
package unnamed;

public final class BatchSummary extends StocktakeRecord {
    public BatchSummary(int quantity, String barcode, String productName, String specification, String area, String saveTime) {
        super(quantity, barcode, productName, specification, area, saveTime);
    }
}
