/* One row of the payment summary query: a payment method, its order count and its amount. */
package unnamed;

public final class PaymentSummary {
    public String paymentMethod;
    public int orderCount;
    public double amount;
}
