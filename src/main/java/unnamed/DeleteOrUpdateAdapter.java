/*
 * The generated delete and update adapters of the check app's DAOs, one class with a kind:
 * 4 updates a product_batches row (StocktakeRecord), 0 deletes and 2 updates a retail_orders row
 * (Order).
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * createQuery and bind both switch on the same kind, so the SQL and its bindings stay paired. Any
 * kind other than 4 or 0 is treated as the retail_orders update.
 */
public final class DeleteOrUpdateAdapter extends EntityWriteAdapter {
    public final byte kind;

    public DeleteOrUpdateAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 4:
                // Placeholders 1 to 8 follow the SET list, and 9 is the WHERE id. UPDATE OR ABORT
                // stops the statement on a constraint conflict.
                return "UPDATE OR ABORT `product_batches` SET `id` = ?,`barcode` = ?,`product_name` = ?,`specification` = ?,`quantity` = ?,`area` = ?,`saveTime` = ?,`catalog_missing` = ? WHERE `id` = ?";
            case 0:
                return "DELETE FROM `retail_orders` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `retail_orders` SET `id` = ?,`order_no` = ?,`created_at` = ?,`payment_method` = ?,`total_amount` = ?,`total_quantity` = ?,`item_count` = ?,`status` = ?,`status_note` = ?,`note` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 4: {
                StocktakeRecord r = (StocktakeRecord) entity;
                bindRecord(statement, r);
                // The WHERE id is the same r.id that is written to column 1, so the row keeps its
                // key. An id with no row updates nothing.
                statement.bindLong(9, r.id);
                return;
            }
            case 0:
                // The delete binds only the id, and the other fields of the Order are not read.
                statement.bindLong(1, ((Order) entity).id);
                return;
            default: {
                Order o = (Order) entity;
                bindOrder(statement, o);
                // Placeholder 11 is the WHERE id, after the ten SET columns.
                statement.bindLong(11, o.id);
            }
        }
    }

    /**
     * The positions must match the SET list order. catalogMissing is stored as 1 or 0.
     */
    static void bindRecord(SQLiteStatement statement, StocktakeRecord r) {
        statement.bindLong(1, r.id);
        StatementHelper.text(statement, 2, r.barcode);
        StatementHelper.text(statement, 3, r.productName);
        StatementHelper.text(statement, 4, r.specification);
        statement.bindLong(5, r.quantity);
        StatementHelper.text(statement, 6, r.area);
        StatementHelper.text(statement, 7, r.saveTime);
        statement.bindLong(8, r.catalogMissing ? 1L : 0L);
    }

    static void bindOrder(SQLiteStatement statement, Order o) {
        statement.bindLong(1, o.id);
        StatementHelper.text(statement, 2, o.orderNo);
        StatementHelper.text(statement, 3, o.createdAt);
        StatementHelper.text(statement, 4, o.paymentMethod);
        // totalAmount is bound as a double. The counts are bound as long, and the text fields go
        // through StatementHelper.text.
        statement.bindDouble(5, o.totalAmount);
        statement.bindLong(6, o.totalQuantity);
        statement.bindLong(7, o.itemCount);
        StatementHelper.text(statement, 8, o.status);
        StatementHelper.text(statement, 9, o.statusNote);
        StatementHelper.text(statement, 10, o.note);
    }
}
