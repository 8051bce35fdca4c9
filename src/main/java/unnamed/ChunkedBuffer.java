/*
 * The generated insert adapter of the main database's product_batches rows (kind 4, a
 * ProductBatch; id 0 lets the database choose one). The DAOs built with other kinds keep it
 * without inserting through it.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class ChunkedBuffer extends EntityWriteAdapter {
    public final byte kind;

    public ChunkedBuffer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Only kind 4 has an insert statement; any other kind throws as soon as its query is
        // requested.
        if (kind != 4) {
            throw new IllegalStateException("No insert statement for adapter kind " + kind);
        }
        // OR ABORT makes a constraint conflict fail this statement and undo its changes. The 24
        // columns match the bind indices 1-24 in bind.
        return "INSERT OR ABORT INTO `product_batches` (`id`,`barcode`,`product_name`,`manufacture_date`,`shelf_life`,`shelf_life_unit`,`expiration_date`,`returnable`,`quantity`,`area`,`category`,`save_time`,`note`,`is_checked`,`team_id`,`uploader_role`,`uploader_name`,`version`,`last_modified`,`local_dirty_at`,`object_id`,`is_deleted`,`deleted_by`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        ProductBatch batch = (ProductBatch) entity;
        // A zero id is bound as 0 here; it is the nullif in the query, not this code, that turns
        // it into NULL.
        statement.bindLong(1, batch.getId());
        StatementHelper.text(statement, 2, batch.getBarcode());
        StatementHelper.text(statement, 3, batch.getProductName());
        StatementHelper.text(statement, 4, batch.getManufactureDate());
        statement.bindLong(5, batch.getShelfLife());
        StatementHelper.text(statement, 6, batch.getShelfLifeUnit());
        StatementHelper.text(statement, 7, batch.getExpirationDate());
        StatementHelper.text(statement, 8, batch.getReturnable());
        statement.bindLong(9, batch.getQuantity());
        StatementHelper.text(statement, 10, batch.getArea());
        StatementHelper.text(statement, 11, batch.getCategory());
        StatementHelper.text(statement, 12, batch.getSaveTime());
        StatementHelper.text(statement, 13, batch.getNote());
        // Booleans are stored as 1 or 0, for both is_checked here and is_deleted at index 22.
        statement.bindLong(14, batch.isChecked() ? 1L : 0L);
        StatementHelper.text(statement, 15, batch.getTeamId());
        StatementHelper.text(statement, 16, batch.getUploaderRole());
        StatementHelper.text(statement, 17, batch.getUploaderName());
        statement.bindLong(18, batch.getVersion());
        // last_modified (19) and deleted_at (24) are the only columns bound through
        // StatementHelper.time.
        StatementHelper.time(statement, 19, batch.getLastModified());
        // local_dirty_at is bound directly as a long, unlike last_modified.
        statement.bindLong(20, batch.getLocalDirtyAt());
        StatementHelper.text(statement, 21, batch.getObjectId());
        statement.bindLong(22, batch.isDeleted() ? 1L : 0L);
        StatementHelper.text(statement, 23, batch.getDeletedBy());
        StatementHelper.time(statement, 24, batch.getDeletedAt());
    }
}
