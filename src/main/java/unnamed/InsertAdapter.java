/*
 * The generated insert adapters of the check app's DAOs, one class with a kind: 7 a product_batches
 * row (StocktakeRecord), 9 an inventory_snapshots row (ArchiveEntry), 3 a retail_orders row (Order).
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * A single adapter class serves three tables. kind chooses both the SQL in createQuery and the
 * binding in bind, so the two switches must stay in step; any kind other than 7 or 9 falls through
 * to retail_orders.
 */
public final class InsertAdapter extends EntityWriteAdapter {
    public final byte kind;

    public InsertAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 7:
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; a nonzero
                // id is inserted as given, and INSERT OR ABORT fails if that id already exists.
                return "INSERT OR ABORT INTO `product_batches` (`id`,`barcode`,`product_name`,`specification`,`quantity`,`area`,`saveTime`,`catalog_missing`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `inventory_snapshots` (`id`,`title`,`created_at`,`area_summary`,`distinct_barcodes`,`record_count`,`total_quantity`,`records_json`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `retail_orders` (`id`,`order_no`,`created_at`,`payment_method`,`total_amount`,`total_quantity`,`item_count`,`status`,`status_note`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 7:
                // bindRecord must fill the eight placeholders in the order of the product_batches
                // column list above.
                DeleteOrUpdateAdapter.bindRecord(statement, (StocktakeRecord) entity);
                return;
            case 9: {
                // Parameter indexes follow the kind-9 column list: 1 id, 2 title, 3 created_at, 4
                // area_summary, 5 distinct_barcodes, 6 record_count, 7 total_quantity, 8
                // records_json. Adding a column means changing the query and this binding
                // together.
                ArchiveEntry e = (ArchiveEntry) entity;
                statement.bindLong(1, e.id);
                StatementHelper.text(statement, 2, e.title);
                StatementHelper.text(statement, 3, e.createdAt);
                StatementHelper.text(statement, 4, e.areaSummary);
                statement.bindLong(5, e.distinctBarcodes);
                statement.bindLong(6, e.recordCount);
                statement.bindLong(7, e.totalQuantity);
                StatementHelper.text(statement, 8, e.recordsJson);
                return;
            }
            default:
                // With kind outside 7 and 9, an entity that is not an Order throws
                // ClassCastException here.
                DeleteOrUpdateAdapter.bindOrder(statement, (Order) entity);
        }
    }
}
