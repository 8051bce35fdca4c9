/* One row of the product sales query: a product, the quantity sold, its average price and sales. */
package unnamed;

public final class ItemSummary {
    public String barcode;
    public String productName;
    public int quantity;
    public double averagePrice;
    public double salesAmount;
}
