/* Shows the loaded shift summary (0) or the reason it could not be loaded (1). */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.RetailShiftSummaryActivity;

import java.text.DecimalFormat;

/**
 * Success and error callbacks for the shift summary load; both return early when the activity is
 * finishing. onSuccess fills three text views: the totals card from a formatted string resource,
 * then one line per payment method and one per product. Each list falls back to the no-data string
 * when it is null or empty. onError replaces only the totals text with the exception message.
 */
public final class SummaryCallback implements ValueProducer, ErrorHandler2 {
    public final RetailShiftSummaryActivity activity;
    public final byte kind;

    public SummaryCallback(RetailShiftSummaryActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        // Keeps a late result from writing into the views of a screen that is already closing.
        if (activity.isFinishing()) return;
        ShiftSummaryData s = (ShiftSummaryData) value;
        // One shared formatter for every amount below, so totals and rows format alike.
        DecimalFormat money = RetailShiftSummaryActivity.PRICE_FORMAT;
        // The six format arguments go in this order: order count, amount total, item count,
        // quantity total, discount total, refund total. The string resource must expect the same
        // order.
        activity.shiftCardsText.setText(activity.getString(R.string.check_shift_summary_cards,
                s.orderCount, money.format(s.amountTotal), s.itemCount, s.quantityTotal,
                money.format(s.discountTotal), money.format(s.refundTotal)));
        StringBuilder payments = new StringBuilder();
        if (s.paymentRows != null) {
            for (Object o : s.paymentRows) {
                PaymentSummary p = (PaymentSummary) o;
                // A newline goes before every row except the first, so the text has no trailing
                // line break.
                if (payments.length() > 0) payments.append('\n');
                // For example, method "Cash" with 3 orders gives "Cash  3  ", then the currency
                // sign and the amount as PRICE_FORMAT renders it.
                payments.append(p.paymentMethod).append("  ").append(p.orderCount).append("  \uffe5").append(money.format(p.amount));
            }
        }
        // Every row appends at least its separators, so a non-empty builder means at least one
        // payment row; otherwise the no-data string is shown.
        activity.paymentSummaryText.setText(payments.length() > 0 ? payments : activity.getString(R.string.check_shift_no_data));
        StringBuilder products = new StringBuilder();
        if (s.itemRows != null) {
            for (Object o : s.itemRows) {
                ItemSummary i = (ItemSummary) o;
                if (products.length() > 0) products.append('\n');
                products.append(i.productName).append("  ×").append(i.quantity).append("  \uffe5").append(money.format(i.salesAmount));
            }
        }
        activity.productSummaryText.setText(products.length() > 0 ? products : activity.getString(R.string.check_shift_no_data));
    }

    @Override
    public void onError(Exception error) {
        if (activity.isFinishing()) return;
        // String.valueOf turns a null message into the text "null" instead of throwing. The
        // payment and product texts keep whatever they showed before.
        activity.shiftCardsText.setText(String.valueOf(error.getMessage()));
    }
}
