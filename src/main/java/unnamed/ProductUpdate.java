/*
 * A catalogue product's name and returnable flag to be copied onto the batch records with its
 * barcode.
 */
package unnamed;

public final class ProductUpdate {
    public final String barcode;
    public final String productName;
    public final String returnable;

    public ProductUpdate(String barcode, String productName, String returnable) {
        this.barcode = barcode;
        this.productName = productName;
        this.returnable = returnable;
    }
}
