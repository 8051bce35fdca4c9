/*
 * One payment of a retail checkout: the payment method and the amount paid with it.
 */
package unnamed;

public class PaymentLine {
    public String method;
    public double amount;

    public PaymentLine(String method, double amount) {
        this.method = method;
        this.amount = amount;
    }
}
