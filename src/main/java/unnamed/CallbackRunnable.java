/*
 * Refreshes the split-payment dialog: adds up the amounts typed in the payment rows and shows
 * the sum against the receivable total.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;

/**
 * Recomputes the running total of the split-payment rows each time it runs.
 */
public final class CallbackRunnable implements PaymentLineCallback {
    public final PriceQueryFragment fragment;
    public final LinearLayout container;
    public final TextView currentView;
    /**
     * The receivable amount the rows must add up to.
     */
    public final double total;

    public CallbackRunnable(PriceQueryFragment fragment, LinearLayout container, TextView currentView, double total) {
        this.fragment = fragment;
        this.container = container;
        this.currentView = currentView;
        this.total = total;
    }

    @Override
    public final void run() {
        double sum = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            EditText amount = row.findViewById(R.id.check_et_payment_line_amount);
            // Rows without an amount field are skipped.
            if (amount == null || amount.getText() == null) continue;
            try {
                // Blank or non-numeric text throws NumberFormatException and is counted as
                // nothing.
                sum += Double.parseDouble(amount.getText().toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        // Shown as "sum / total" in the shared price format.
        currentView.setText(PriceQueryFragment.priceFormat.format(sum) + " / " + PriceQueryFragment.priceFormat.format(total));
        // Success colour when the sum is within half a cent of the total, e.g. 99.996 against 100
        // (difference 0.004); otherwise error colour.
        currentView.setTextColor(currentView.getContext().getColor(
                Math.abs(sum - total) < 0.005 ? R.color.check_success : R.color.check_error));
    }
}
