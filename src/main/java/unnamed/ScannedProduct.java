/*
 * A check-app product found by barcode or name: barcode, name, specification and sale price.
 */
package unnamed;

public class ScannedProduct {
    public int id;
    public String barcode;
    public String name;
    public String spec;
    public String specification;
    public String salePrice;

    public ScannedProduct(String barcode, String name, String spec, String salePrice) {
        this.barcode = barcode;
        this.name = name;
        this.spec = spec;
        this.specification = spec;
        this.salePrice = salePrice;
    }
}
