/*
 * The product_batches row as most of the app names it; all columns and accessors live in
 * ProductBatch, so a BatchRecord can be handed to the batch DAO's ProductBatch methods.
 */
package unnamed;

public class BatchRecord extends ProductBatch {
    public BatchRecord() {}

    public BatchRecord(String barcode, String productName, String manufactureDate, String shelfLife, String shelfLifeUnit,
                       String expirationDate, String returnable, String quantity, String area) {
        super(barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate, returnable, quantity, area);
    }

    public BatchRecord(String barcode, String productName, String manufactureDate, String shelfLife, String shelfLifeUnit,
                       String expirationDate, String returnable, String quantity, String area, String category) {
        super(barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate, returnable, quantity, area, category);
    }
}
