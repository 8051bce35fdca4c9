/*
 * One write of the check app's retail and import DAOs, run on a connection inside a transaction:
 * 14 inserts an order and gives its new id, 15 inserts its payment lines, 16 its item lines, 8
 * inserts a slice of imported catalogue products.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * The connection comes from the caller's transaction, and kind picks the statement. For kind 14,
 * data is the order; for the other kinds, it is a list of payment lines, item lines or products.
 */
public final class DaoAction implements ConfigAction {
    public final Object dao;
    public final Object data;
    public final byte kind;

    public DaoAction(Object dao, Object data, byte kind) {
        this.dao = dao;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 14:
                // Inserting the order row is delegated to InsertAdapter kind 3, and the id it
                // returns is what the caller gets. Kinds 15 and 16 store such an id in record_id.
                return new InsertAdapter((byte) 3).insertAndReturnId(c, data);
            case 15: {
                // One statement is prepared for the whole list and reused for each row, instead of
                // the SQL being prepared again for every payment line.
                SQLiteStatement st = c.prepare("INSERT INTO `retail_order_payments` (`record_id`,`payment_method`,`amount`,`created_at`) VALUES (?,?,?,?)");
                try {
                    for (Object o : (List) data) {
                        OrderBatchLine line = (OrderBatchLine) o;
                        st.bindLong(1, line.recordId);
                        StatementHelper.text(st, 2, line.paymentMethod);
                        st.bindDouble(3, line.amount);
                        StatementHelper.text(st, 4, line.createdAt);
                        // step runs the insert for the current bindings, and reset returns the
                        // statement to its start so the next row can bind and step. clearBindings
                        // is not needed because each row binds every parameter again.
                        st.step();
                        st.reset();
                    }
                } finally {
                    // Closing in finally frees the statement even when a bind or step throws, but
                    // rows already stepped are not undone here. An empty list inserts nothing and
                    // returns null.
                    st.close();
                }
                return null;
            }
            case 16: {
                SQLiteStatement st = c.prepare("INSERT INTO `retail_order_items` (`record_id`,`barcode`,`product_name`,`spec`,`quantity`,`unit_price`,`subtotal`,`created_at`) VALUES (?,?,?,?,?,?,?,?)");
                try {
                    for (Object o : (List) data) {
                        OrderItemLine line = (OrderItemLine) o;
                        st.bindLong(1, line.recordId);
                        StatementHelper.text(st, 2, line.barcode);
                        StatementHelper.text(st, 3, line.productName);
                        StatementHelper.text(st, 4, line.spec);
                        st.bindLong(5, line.quantity);
                        st.bindDouble(6, line.unitPrice);
                        st.bindDouble(7, line.subtotal);
                        StatementHelper.text(st, 8, line.createdAt);
                        st.step();
                        st.reset();
                    }
                } finally {
                    st.close();
                }
                return null;
            }
            // Every kind other than 14, 15 and 16 lands here, so kind 8 and any other kind insert
            // catalogue products.
            default: {
                SQLiteStatement st = c.prepare("INSERT INTO `products` (`barcode`,`product_name`,`specification`,`price`) VALUES (?,?,?,?)");
                try {
                    for (Object o : (List) data) {
                        ScannedProduct p = (ScannedProduct) o;
                        StatementHelper.text(st, 1, p.barcode);
                        StatementHelper.text(st, 2, p.name);
                        StatementHelper.text(st, 3, p.specification);
                        // The sale price goes through the text binder, so the price column
                        // receives whatever string the product holds.
                        StatementHelper.text(st, 4, p.salePrice);
                        st.step();
                        st.reset();
                    }
                } finally {
                    st.close();
                }
                return null;
            }
        }
    }
}
