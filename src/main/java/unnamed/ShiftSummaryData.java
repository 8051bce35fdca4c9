/* Totals of the retail orders in one time range, with the product and payment breakdowns. */
package unnamed;

import java.util.List;

public final class ShiftSummaryData {
    public int orderCount;
    public double amountTotal;
    public int itemCount;
    public int quantityTotal;
    public double discountTotal;
    public double refundTotal;
    public List itemRows;
    public List paymentRows;
}
