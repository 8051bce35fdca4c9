/*
 * Statement with one long argument: 3 marks an offline operation COMPLETED, 4 deletes finished
 * offline operations created before a time (returns the count), 5 and 6 delete a product_batches
 * row by id, 7 reads one product_batches row by id, 8 lists every product_batches row.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Runs one SQL statement, chosen by kind, on a connection and binds value as its single parameter.
 * The result depends on the kind: a count for the cleanup delete, one product_batches row or all
 * of them mapped to BatchRecord through readBatches, or null after a plain update or delete. Each
 * statement is prepared, bound, stepped and closed within a single invoke call.
 */
public final class LongArgQuery implements ConfigAction {
    public final long value;
    public final byte kind;

    public LongArgQuery(long value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        String sql;
        // Kinds 5 and 6 share the default delete; any other kind not listed also lands there and
        // deletes the product_batches row whose id equals value.
        switch (kind) {
            case 3:
                sql = "UPDATE offline_operations SET status = 'COMPLETED' WHERE id = ?";
                break;
            case 4:
                sql = "DELETE FROM offline_operations WHERE createdAt < ? AND status != 'PENDING'";
                break;
            case 7:
                sql = "SELECT * FROM product_batches WHERE id = ?";
                break;
            case 8:
                sql = "SELECT * FROM product_batches ORDER BY id ASC";
                break;
            default:
                sql = "DELETE FROM product_batches WHERE id = ?";
        }
        SQLiteStatement statement = c.prepare(sql);
        try {
            // The statement that lists every row has no ? placeholder, so value is bound only for
            // the other kinds.
            if (kind != 8) {
                statement.bindLong(1, value);
            }
            switch (kind) {
                case 4:
                    // The count comes from PendingListQuery.write on this connection and
                    // statement; for example, three finished operations older than value return 3,
                    // while PENDING rows are never deleted.
                    return PendingListQuery.write(c, statement);
                case 7: {
                    List<ProductBatch> rows = readBatches(statement);
                    // Only the first mapped row is returned, and no match gives null rather than
                    // an empty list.
                    return rows.isEmpty() ? null : rows.get(0);
                }
                case 8:
                    return readBatches(statement);
                default:
                    // One step runs the UPDATE or DELETE, and no rows are read.
                    statement.step();
                    return null;
            }
        } finally {
            // Closing in finally releases the statement even when binding, stepping or row mapping
            // throws.
            statement.close();
        }
    }

    /** Maps every remaining product_batches row to a BatchRecord (a ProductBatch). */
    static List<ProductBatch> readBatches(SQLiteStatement s) {
        // Column positions are looked up by name once, before stepping; a missing column throws
        // here, before any row is read.
        int id = StatementUtil.getColumnIndexOrThrow(s, "id");
        int barcode = StatementUtil.getColumnIndexOrThrow(s, "barcode");
        int name = StatementUtil.getColumnIndexOrThrow(s, "product_name");
        int made = StatementUtil.getColumnIndexOrThrow(s, "manufacture_date");
        int shelfLife = StatementUtil.getColumnIndexOrThrow(s, "shelf_life");
        int unit = StatementUtil.getColumnIndexOrThrow(s, "shelf_life_unit");
        int expires = StatementUtil.getColumnIndexOrThrow(s, "expiration_date");
        int returnable = StatementUtil.getColumnIndexOrThrow(s, "returnable");
        int quantity = StatementUtil.getColumnIndexOrThrow(s, "quantity");
        int area = StatementUtil.getColumnIndexOrThrow(s, "area");
        int category = StatementUtil.getColumnIndexOrThrow(s, "category");
        int saveTime = StatementUtil.getColumnIndexOrThrow(s, "save_time");
        int note = StatementUtil.getColumnIndexOrThrow(s, "note");
        int checked = StatementUtil.getColumnIndexOrThrow(s, "is_checked");
        int team = StatementUtil.getColumnIndexOrThrow(s, "team_id");
        int role = StatementUtil.getColumnIndexOrThrow(s, "uploader_role");
        int uploader = StatementUtil.getColumnIndexOrThrow(s, "uploader_name");
        int version = StatementUtil.getColumnIndexOrThrow(s, "version");
        int modified = StatementUtil.getColumnIndexOrThrow(s, "last_modified");
        int dirty = StatementUtil.getColumnIndexOrThrow(s, "local_dirty_at");
        int objectId = StatementUtil.getColumnIndexOrThrow(s, "object_id");
        int deleted = StatementUtil.getColumnIndexOrThrow(s, "is_deleted");
        int deletedBy = StatementUtil.getColumnIndexOrThrow(s, "deleted_by");
        int deletedAt = StatementUtil.getColumnIndexOrThrow(s, "deleted_at");
        List<ProductBatch> list = new ArrayList<ProductBatch>();
        while (s.step()) {
            ProductBatch b = new BatchRecord();
            b.setId(s.getLong(id));
            b.setBarcode(text(s, barcode));
            b.setProductName(text(s, name));
            b.setManufactureDate(text(s, made));
            b.setShelfLife((int) s.getLong(shelfLife));
            b.setShelfLifeUnit(text(s, unit));
            b.setExpirationDate(text(s, expires));
            b.setReturnable(text(s, returnable));
            b.setQuantity((int) s.getLong(quantity));
            b.setArea(text(s, area));
            b.setCategory(text(s, category));
            b.setSaveTime(text(s, saveTime));
            b.setNote(text(s, note));
            // Flags stored as integers become booleans: 0 is false and any other value, such as 1
            // or -1, is true.
            b.setChecked(s.getLong(checked) != 0);
            b.setTeamId(text(s, team));
            b.setUploaderRole(text(s, role));
            b.setUploaderName(text(s, uploader));
            b.setVersion(s.getLong(version));
            // A NULL timestamp stays null; any other value becomes a Date that many milliseconds
            // after the epoch, so 86400000 is one day after it.
            b.setLastModified(s.isNull(modified) ? null : new Date(s.getLong(modified)));
            b.setLocalDirtyAt(s.getLong(dirty));
            b.setObjectId(text(s, objectId));
            b.setDeleted(s.getLong(deleted) != 0);
            b.setDeletedBy(text(s, deletedBy));
            b.setDeletedAt(s.isNull(deletedAt) ? null : new Date(s.getLong(deletedAt)));
            list.add(b);
        }
        return list;
    }

    private static String text(SQLiteStatement s, int index) {
        // Text columns keep SQL NULL as Java null instead of reading it as a string.
        return s.isNull(index) ? null : s.getText(index);
    }
}
