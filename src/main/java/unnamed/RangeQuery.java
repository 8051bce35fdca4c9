/*
 * A read of the check app's retail records for a created_at range, run through a database
 * transaction: kind 10 sums the items of normal orders per product (ItemSummary), kind 9 sums
 * their payments per method (PaymentSummary), kind 8 lists every order in the range (Order).
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class RangeQuery implements ConfigAction {
    public final byte kind;
    public final String start;
    public final String end;

    public RangeQuery(byte kind, String start, String end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        switch (kind) {
            // Grouping by barcode and name means one barcode sold under two names gives two rows;
            // only NORMAL orders count, and the largest sales total comes first.
            case 10:
                sql = "SELECT i.barcode, i.product_name, SUM(i.quantity), SUM(i.subtotal) FROM retail_order_items i JOIN retail_orders o ON o.id = i.record_id"
                        + " WHERE o.created_at BETWEEN ? AND ? AND o.status = 'NORMAL' GROUP BY i.barcode, i.product_name ORDER BY SUM(i.subtotal) DESC";
                break;
            case 9:
                // COUNT DISTINCT counts orders rather than payment rows, so an order paid in two
                // parts by the same method counts once.
                sql = "SELECT p.payment_method, COUNT(DISTINCT p.record_id), SUM(p.amount) FROM retail_order_payments p JOIN retail_orders o ON o.id = p.record_id"
                        + " WHERE o.created_at BETWEEN ? AND ? AND o.status = 'NORMAL' GROUP BY p.payment_method ORDER BY SUM(p.amount) DESC";
                break;
            // Every other kind, 8 included, reads whole orders in created_at order with no status
            // filter.
            default:
                sql = "SELECT * FROM retail_orders WHERE created_at BETWEEN ? AND ? ORDER BY created_at";
                break;
        }
        SQLiteStatement st = ((SQLiteConnection) connection).prepare(sql);
        try {
            // BETWEEN includes both ends, so orders with created_at equal to start or to end are
            // read.
            DaoCall.bind(st, 1, start);
            DaoCall.bind(st, 2, end);
            // Element type depends on kind: ItemSummary, PaymentSummary or Order.
            ArrayList<Object> out = new ArrayList<>();
            while (st.step()) {
                if (kind == 10) {
                    ItemSummary item = new ItemSummary();
                    item.barcode = st.isNull(0) ? null : st.getText(0);
                    item.productName = st.isNull(1) ? null : st.getText(1);
                    // The quantity sum is read as a long and narrowed to int.
                    item.quantity = (int) st.getLong(2);
                    item.salesAmount = st.getDouble(3);
                    // Average price is sales over quantity, 0 when the quantity sum is 0; e.g.
                    // quantity 4 and sales 10.0 give 2.5.
                    item.averagePrice = item.quantity == 0 ? 0 : item.salesAmount / item.quantity;
                    out.add(item);
                } else if (kind == 9) {
                    PaymentSummary payment = new PaymentSummary();
                    payment.paymentMethod = st.isNull(0) ? null : st.getText(0);
                    payment.orderCount = (int) st.getLong(1);
                    payment.amount = st.getDouble(2);
                    out.add(payment);
                } else {
                    // Kind 8 and any other kind hand each full row to OrderDao.readOrder.
                    out.add(OrderDao.readOrder(st));
                }
            }
            return out;
        } finally {
            // Closed on every path, also when a bind or a step throws.
            st.close();
        }
    }
}
