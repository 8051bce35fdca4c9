/*
 * Shows the loaded payment and item summaries in a retail order's detail dialog.
 */
package unnamed;

import android.widget.TextView;

/**
 * Receives the String[] built by OrderTask: index 0 is the payment text and index 1 the item text.
 */
public final class OrderSummaryCallback implements ValueProducer {
    public final PriceQueryFragment fragment;
    public final TextView paymentView;
    public final Order order;
    public final TextView itemView;

    public OrderSummaryCallback(PriceQueryFragment fragment, TextView paymentView, Order order, TextView itemView) {
        this.fragment = fragment;
        this.paymentView = paymentView;
        this.order = order;
        this.itemView = itemView;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast and both indexes assume that two-element array; any other result type throws
        // ClassCastException here.
        String[] summary = (String[]) result;
        paymentView.setText(summary[0]);
        itemView.setText(summary[1]);
    }
}
