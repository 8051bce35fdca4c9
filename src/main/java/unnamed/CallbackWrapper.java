/*
 * R8-merged class. Its main role is the check app's DAO for the lines of saved retail orders
 * (retail_order_items) and their payments (retail_order_payments): item and quantity totals and
 * cash / non-cash sums of normal orders over a created_at range. Kind 14 is a completion listener
 * that drops a task's callback from its repository's listener map once the task is done. Kind 9
 * wraps a stream step's completion callback with its input.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public class CallbackWrapper implements Runnable, CompletionCallback {
    private static final String CASH = "现金";
    private static final String PAYMENTS = " FROM retail_order_payments p JOIN retail_orders o ON o.id = p.record_id"
            + " WHERE o.created_at BETWEEN ? AND ? AND o.status = 'NORMAL'";
    private static final String ITEMS = " FROM retail_order_items i JOIN retail_orders o ON o.id = i.record_id"
            + " WHERE o.created_at BETWEEN ? AND ? AND o.status = 'NORMAL'";

    public Object database;
    public Object insertAdapter;
    public byte kind;
    public Object first;
    public Object second;

    public CallbackWrapper() {
    }

    public CallbackWrapper(Object first, Object second, byte kind) {
        this(kind, first, second, false);
    }

    public CallbackWrapper(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    private Number scalar(String sql, String start, String end, boolean decimal, String... extra) {
        return (Number) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(sql);
            try {
                ProductQuery.bind(st, start, end);
                for (int i = 0; i < extra.length; i++) {
                    st.bindText(3 + i, extra[i]);
                }
                if (!st.step() || st.isNull(0)) {
                    return decimal ? (Number) 0.0 : (Number) 0;
                }
                return decimal ? (Number) st.getDouble(0) : (Number) (int) st.getLong(0);
            } finally {
                st.close();
            }
        });
    }

    public int countItems(String start, String end) {
        return scalar("SELECT COUNT(*)" + ITEMS, start, end, false).intValue();
    }

    public int sumQuantity(String start, String end) {
        return scalar("SELECT SUM(i.quantity)" + ITEMS, start, end, false).intValue();
    }

    public double sumCashAmount(String start, String end) {
        return scalar("SELECT SUM(p.amount)" + PAYMENTS + " AND p.payment_method = ?", start, end, true, CASH).doubleValue();
    }

    public double sumNonCashAmount(String start, String end) {
        return scalar("SELECT SUM(p.amount)" + PAYMENTS + " AND (p.payment_method IS NULL OR p.payment_method <> ?)", start, end, true, CASH).doubleValue();
    }

    /** Payment totals per method; the first argument is unused, as in the caller. */
    public List<PaymentSummary> queryPaymentSummaries(Object unused, String start, String end) {
        return (List<PaymentSummary>) RoomRunner.run(database, true, false, new RangeQuery((byte) 9, start, end));
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((ShelfRepository) first).listeners.remove(second);
        }
    }
}
