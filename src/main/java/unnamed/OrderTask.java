/*
 * Reads a retail order's payment method, amount and counts fresh from retail_orders for its
 * detail dialog; the result is {payment summary, item summary}.
 */
package unnamed;

import android.database.Cursor;

public final class OrderTask implements BackgroundTask2 {
    public final PriceQueryFragment fragment;
    public final Order order;
    public final byte kind;

    public OrderTask(PriceQueryFragment fragment, Order order, byte kind) {
        this.fragment = fragment;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        // Reads the row again by id instead of using the Order's cached fields. The cursor is
        // closed by try-with-resources on every path.
        try (Cursor cursor = fragment.database.getOpenHelper().getReadableDatabase().query(
                "SELECT payment_method, total_amount, item_count, total_quantity FROM retail_orders WHERE id = ?",
                new Object[]{order.id})) {
            if (!cursor.moveToFirst()) {
                // An order that no longer exists ends the task with this exception instead of a
                // summary.
                throw new IllegalStateException("订单不存在");
            }
            // A NULL payment method leaves only a space and the amount.
            String method = cursor.isNull(0) ? "" : cursor.getString(0);
            String payment = method + " ¥" + PriceQueryFragment.priceFormat.format(cursor.getDouble(1));
            // For example, item_count 3 and total_quantity 10 give "3 种，共 10 件".
            String items = cursor.getInt(2) + " 种，共 " + cursor.getInt(3) + " 件";
            return new String[]{payment, items};
        }
    }
}
