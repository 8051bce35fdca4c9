/*
 * One retail order of the check app (a row of retail_orders): number, time, payment method,
 * totals, status with its reason, and note; plus the texts a record list row shows for it.
 */
package unnamed;

public class Order {
    public long id;
    public String orderNo;
    public String createdAt;
    public String paymentMethod;
    public double totalAmount;
    public int totalQuantity;
    public int itemCount;
    public String status;
    public String statusNote;
    public String note;
    /* Row texts of the record lists. */
    public String time;
    public String operator;
    public double amount;
    public int quantity;
    public String metaPrefix;
    public String metaSuffix;
    public String summaryHead;
    public String summaryTail;
}
