/* A product found for a scanned barcode: name, shelf life, returnable flag and category. */
package unnamed;

public final class CommodityRow {
    public String name;
    public int shelfLife;
    public String returnable;
    public String category;
}
