/* One counted product of a stocktake: barcode, name, specification, quantity, area and save time. */
package unnamed;

public class StocktakeRecord {
    public long id;
    public String barcode;
    public String productName;
    public String specification;
    public int quantity;
    public String area;
    public String saveTime;
    /** True when the barcode is not in the product catalog; such rows are highlighted. */
    public boolean catalogMissing;

    public StocktakeRecord() {
    }

    public StocktakeRecord(int quantity, String barcode, String productName, String specification, String area, String saveTime) {
        this.quantity = quantity;
        this.barcode = barcode;
        this.productName = productName;
        this.specification = specification;
        this.area = area;
        this.saveTime = saveTime;
    }

    /* The row text of the simple lists (the scan page's recent records): name × quantity, barcode. */
    @Override
    public String toString() {
        return (productName == null || productName.isEmpty() ? barcode : productName) + " × " + quantity + "  " + barcode;
    }
}
