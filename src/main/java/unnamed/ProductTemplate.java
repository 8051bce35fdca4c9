/*
 * The values a stored product fills into the entry form when it is picked from the dropdown.
 */
package unnamed;

public final class ProductTemplate {
    public final String name;
    public final String barcode;
    public final int shelfLifeDays;
    public final String note;
    public final String category;

    public ProductTemplate(Product product) {
        this.name = product.productName;
        this.barcode = product.barcode;
        this.shelfLifeDays = product.shelfLifeDays;
        this.note = "";
        this.category = product.category;
    }
}
