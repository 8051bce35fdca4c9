/* One payment line of a saved retail order (retail_order_payments): method and amount paid. */
package unnamed;

public class OrderBatchLine {
    public long id;
    public long recordId;
    public String paymentMethod;
    public double amount;
    public String createdAt;
}
