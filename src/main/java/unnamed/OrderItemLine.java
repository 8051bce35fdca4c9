/* One product line of a saved retail order (retail_order_items). */
package unnamed;

public class OrderItemLine {
    public long id;
    public long recordId;
    public String barcode;
    public String productName;
    public String spec;
    public int quantity;
    public double unitPrice;
    public double subtotal;
    public String createdAt;
}
