/* Refreshes the split-payment totals after a payment line is added, edited or removed. */
package unnamed;

public interface PaymentLineCallback extends Runnable {
}
