package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Runs one of three prepared statements against the product_batches table on a given
 * SQLiteConnection, chosen by the kind byte. The first is a single-row lookup by barcode, dates
 * and area. The second updates product name and returnable for a team's rows that are not deleted.
 * The third lists a team's rows that are not deleted, matched by barcode and dates. Each branch
 * binds the four strings as parameters 1 to 4, steps the statement, maps rows into BatchRecord
 * objects and closes the statement in a finally block.
 */
public final class ProductBatchQuery implements ConfigAction {
    public final byte kind;
    /**
     * The four strings are positional parameters whose column depends on kind. For 0 they are
     * barcode, manufacture_date, expiration_date and area. For 1 they are product_name,
     * returnable, team_id and barcode. For any other kind they are team_id, barcode,
     * manufacture_date and expiration_date.
     */
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public ProductBatchQuery(String str, String str2, String str3, String str4, byte kind) {
        this.kind = kind;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
    }

    @Override // unnamed.ConfigAction
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        String fourth = this.fourth;
        String third = this.third;
        String second = this.second;
        String first = this.first;
        switch (kind) {
            case 0: {
                // Unlike the other branches, this query has no is_deleted filter and no team_id
                // condition, so a deleted row or a row of any team can match. LIMIT 1 keeps the
                // result to at most one row.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE barcode = ? AND manufacture_date = ? AND expiration_date = ? AND area = ? LIMIT 1");
                BatchRecord batchRecord;
                try {
                    // A null string is bound as SQL NULL. Under SQL's three-valued logic a
                    // comparison such as barcode = NULL is never true, so any null argument makes
                    // this query match no row and return null.
                    if (first == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, first);
                    }
                    if (second == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, second);
                    }
                    if (third == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, third);
                    }
                    if (fourth == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, fourth);
                    }
                    // Column indexes are resolved from their names once, before stepping, and
                    // reused for every read. The code takes no column order from SELECT * for
                    // granted.
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int barcodeColumn = CursorUtil.columnIndex(statement, "barcode");
                    int productNameColumn = CursorUtil.columnIndex(statement, "product_name");
                    int manufactureDateColumn = CursorUtil.columnIndex(statement, "manufacture_date");
                    int shelfLifeColumn = CursorUtil.columnIndex(statement, "shelf_life");
                    int shelfLifeUnitColumn = CursorUtil.columnIndex(statement, "shelf_life_unit");
                    int expirationDateColumn = CursorUtil.columnIndex(statement, "expiration_date");
                    int returnableColumn = CursorUtil.columnIndex(statement, "returnable");
                    int quantityColumn = CursorUtil.columnIndex(statement, "quantity");
                    int areaColumn = CursorUtil.columnIndex(statement, "area");
                    int categoryColumn = CursorUtil.columnIndex(statement, "category");
                    int saveTimeColumn = CursorUtil.columnIndex(statement, "save_time");
                    int noteColumn = CursorUtil.columnIndex(statement, "note");
                    int isCheckedColumn = CursorUtil.columnIndex(statement, "is_checked");
                    int teamIdColumn = CursorUtil.columnIndex(statement, "team_id");
                    int uploaderRoleColumn = CursorUtil.columnIndex(statement, "uploader_role");
                    int uploaderNameColumn = CursorUtil.columnIndex(statement, "uploader_name");
                    int versionColumn = CursorUtil.columnIndex(statement, "version");
                    int lastModifiedColumn = CursorUtil.columnIndex(statement, "last_modified");
                    int localDirtyAtColumn = CursorUtil.columnIndex(statement, "local_dirty_at");
                    int objectIdColumn = CursorUtil.columnIndex(statement, "object_id");
                    int isDeletedColumn = CursorUtil.columnIndex(statement, "is_deleted");
                    int deletedByColumn = CursorUtil.columnIndex(statement, "deleted_by");
                    int deletedAtColumn = CursorUtil.columnIndex(statement, "deleted_at");
                    // A false step() means no row matched, which gives a null result. Because of
                    // LIMIT 1, at most one row is read.
                    if (statement.step()) {
                        batchRecord = new BatchRecord();
                        // Columns read with getLong and no isNull check (id, shelf_life, quantity,
                        // is_checked, version, local_dirty_at, is_deleted) have no null branch.
                        // Every text column maps SQL NULL to a Java null.
                        batchRecord.setId(statement.getLong(idColumn));
                        batchRecord.setBarcode(statement.isNull(barcodeColumn) ? null : statement.getText(barcodeColumn));
                        batchRecord.setProductName(statement.isNull(productNameColumn) ? null : statement.getText(productNameColumn));
                        batchRecord.setManufactureDate(statement.isNull(manufactureDateColumn) ? null : statement.getText(manufactureDateColumn));
                        // The (int) cast keeps only the low 32 bits, so a stored 4294967301 would
                        // become 5.
                        batchRecord.setShelfLife((int) statement.getLong(shelfLifeColumn));
                        batchRecord.setShelfLifeUnit(statement.isNull(shelfLifeUnitColumn) ? null : statement.getText(shelfLifeUnitColumn));
                        batchRecord.setExpirationDate(statement.isNull(expirationDateColumn) ? null : statement.getText(expirationDateColumn));
                        batchRecord.setReturnable(statement.isNull(returnableColumn) ? null : statement.getText(returnableColumn));
                        // quantity goes through the same (int) truncation as shelf_life.
                        batchRecord.setQuantity((int) statement.getLong(quantityColumn));
                        batchRecord.setArea(statement.isNull(areaColumn) ? null : statement.getText(areaColumn));
                        batchRecord.setCategory(statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn));
                        batchRecord.setSaveTime(statement.isNull(saveTimeColumn) ? null : statement.getText(saveTimeColumn));
                        batchRecord.setNote(statement.isNull(noteColumn) ? null : statement.getText(noteColumn));
                        // The flag is true for any nonzero value after the int cast: 1 gives true
                        // and 0 false, while 4294967296 truncates to 0 and so gives false.
                        batchRecord.setChecked(((int) statement.getLong(isCheckedColumn)) != 0);
                        batchRecord.setTeamId(statement.isNull(teamIdColumn) ? null : statement.getText(teamIdColumn));
                        batchRecord.setUploaderRole(statement.isNull(uploaderRoleColumn) ? null : statement.getText(uploaderRoleColumn));
                        batchRecord.setUploaderName(statement.isNull(uploaderNameColumn) ? null : statement.getText(uploaderNameColumn));
                        // version, and local_dirty_at below, are kept as full longs with no cast.
                        batchRecord.setVersion(statement.getLong(versionColumn));
                        // A NULL last_modified reaches TimeUtil.fromTimestamp as a null Long
                        // rather than 0, so the converter sees that the value is missing.
                        batchRecord.setLastModified(TimeUtil.fromTimestamp(statement.isNull(lastModifiedColumn) ? null : Long.valueOf(statement.getLong(lastModifiedColumn))));
                        batchRecord.setLocalDirtyAt(statement.getLong(localDirtyAtColumn));
                        batchRecord.setObjectId(statement.isNull(objectIdColumn) ? null : statement.getText(objectIdColumn));
                        // is_deleted uses the same nonzero test, and with no filter in this query
                        // the record may come back with its deleted flag true.
                        batchRecord.setDeleted(((int) statement.getLong(isDeletedColumn)) != 0);
                        batchRecord.setDeletedBy(statement.isNull(deletedByColumn) ? null : statement.getText(deletedByColumn));
                        batchRecord.setDeletedAt(TimeUtil.fromTimestamp(statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn))));
                    } else {
                        batchRecord = null;
                    }
                } finally {
                    // Closing in finally releases the statement on both normal exit and exception,
                    // and it runs before batchRecord is returned.
                    statement.close();
                }
                // null here covers both an unmatched lookup and a lookup made with any null
                // argument.
                return batchRecord;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The is_deleted = 0 condition leaves deleted rows untouched. The update changes
                // every live row with that team and barcode, not only one batch.
                SQLiteStatement statement = connection.prepare("UPDATE product_batches SET product_name = ?, returnable = ? WHERE team_id = ? AND barcode = ? AND is_deleted = 0");
                try {
                    if (first == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, first);
                    }
                    if (second == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, second);
                    }
                    // team_id and barcode are bound with bindText directly, without the null
                    // branch used for parameters 1 and 2.
                    statement.bindText(3, third);
                    statement.bindText(4, fourth);
                    // step() runs the UPDATE once, and its boolean result is not used.
                    statement.step();
                    // The return expression is evaluated after step() and before the finally block
                    // closes the statement.
                    return ConnectionUtil.changedRows(connection);
                } finally {
                    statement.close();
                }
            }
            default: {
                // Only rows of one team with is_deleted = 0 match, and every match is returned,
                // not only the first.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM product_batches WHERE team_id = ? AND barcode = ? AND manufacture_date = ? AND expiration_date = ? AND is_deleted = 0");
                ArrayList arrayList;
                try {
                    // team_id is bound with bindText and no null branch. The other three
                    // parameters follow the null rule of the first branch, so a null barcode or
                    // date matches nothing.
                    statement.bindText(1, first);
                    if (second == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, second);
                    }
                    if (third == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, third);
                    }
                    if (fourth == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindText(4, fourth);
                    }
                    int idColumn = CursorUtil.columnIndex(statement, "id");
                    int barcodeColumn = CursorUtil.columnIndex(statement, "barcode");
                    int productNameColumn = CursorUtil.columnIndex(statement, "product_name");
                    int manufactureDateColumn = CursorUtil.columnIndex(statement, "manufacture_date");
                    int shelfLifeColumn = CursorUtil.columnIndex(statement, "shelf_life");
                    int shelfLifeUnitColumn = CursorUtil.columnIndex(statement, "shelf_life_unit");
                    int expirationDateColumn = CursorUtil.columnIndex(statement, "expiration_date");
                    int returnableColumn = CursorUtil.columnIndex(statement, "returnable");
                    int quantityColumn = CursorUtil.columnIndex(statement, "quantity");
                    int areaColumn = CursorUtil.columnIndex(statement, "area");
                    int categoryColumn = CursorUtil.columnIndex(statement, "category");
                    int saveTimeColumn = CursorUtil.columnIndex(statement, "save_time");
                    int noteColumn = CursorUtil.columnIndex(statement, "note");
                    int isCheckedColumn = CursorUtil.columnIndex(statement, "is_checked");
                    int teamIdColumn = CursorUtil.columnIndex(statement, "team_id");
                    int uploaderRoleColumn = CursorUtil.columnIndex(statement, "uploader_role");
                    int uploaderNameColumn = CursorUtil.columnIndex(statement, "uploader_name");
                    int versionColumn = CursorUtil.columnIndex(statement, "version");
                    int lastModifiedColumn = CursorUtil.columnIndex(statement, "last_modified");
                    int localDirtyAtColumn = CursorUtil.columnIndex(statement, "local_dirty_at");
                    int objectIdColumn = CursorUtil.columnIndex(statement, "object_id");
                    int isDeletedColumn = CursorUtil.columnIndex(statement, "is_deleted");
                    int deletedByColumn = CursorUtil.columnIndex(statement, "deleted_by");
                    int deletedAtColumn = CursorUtil.columnIndex(statement, "deleted_at");
                    // The list is created before stepping, so no match yields an empty list, never
                    // null.
                    arrayList = new ArrayList();
                    // Each step() advances one row, and the loop ends when it returns false. The
                    // mapping for each row is the same as in the single-row branch.
                    while (statement.step()) {
                        BatchRecord batchRecord = new BatchRecord();
                        batchRecord.setId(statement.getLong(idColumn));
                        batchRecord.setBarcode(statement.isNull(barcodeColumn) ? null : statement.getText(barcodeColumn));
                        batchRecord.setProductName(statement.isNull(productNameColumn) ? null : statement.getText(productNameColumn));
                        batchRecord.setManufactureDate(statement.isNull(manufactureDateColumn) ? null : statement.getText(manufactureDateColumn));
                        batchRecord.setShelfLife((int) statement.getLong(shelfLifeColumn));
                        batchRecord.setShelfLifeUnit(statement.isNull(shelfLifeUnitColumn) ? null : statement.getText(shelfLifeUnitColumn));
                        batchRecord.setExpirationDate(statement.isNull(expirationDateColumn) ? null : statement.getText(expirationDateColumn));
                        batchRecord.setReturnable(statement.isNull(returnableColumn) ? null : statement.getText(returnableColumn));
                        batchRecord.setQuantity((int) statement.getLong(quantityColumn));
                        batchRecord.setArea(statement.isNull(areaColumn) ? null : statement.getText(areaColumn));
                        batchRecord.setCategory(statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn));
                        batchRecord.setSaveTime(statement.isNull(saveTimeColumn) ? null : statement.getText(saveTimeColumn));
                        batchRecord.setNote(statement.isNull(noteColumn) ? null : statement.getText(noteColumn));
                        batchRecord.setChecked(((int) statement.getLong(isCheckedColumn)) != 0);
                        batchRecord.setTeamId(statement.isNull(teamIdColumn) ? null : statement.getText(teamIdColumn));
                        batchRecord.setUploaderRole(statement.isNull(uploaderRoleColumn) ? null : statement.getText(uploaderRoleColumn));
                        batchRecord.setUploaderName(statement.isNull(uploaderNameColumn) ? null : statement.getText(uploaderNameColumn));
                        batchRecord.setVersion(statement.getLong(versionColumn));
                        batchRecord.setLastModified(TimeUtil.fromTimestamp(statement.isNull(lastModifiedColumn) ? null : Long.valueOf(statement.getLong(lastModifiedColumn))));
                        batchRecord.setLocalDirtyAt(statement.getLong(localDirtyAtColumn));
                        batchRecord.setObjectId(statement.isNull(objectIdColumn) ? null : statement.getText(objectIdColumn));
                        batchRecord.setDeleted(((int) statement.getLong(isDeletedColumn)) != 0);
                        batchRecord.setDeletedBy(statement.isNull(deletedByColumn) ? null : statement.getText(deletedByColumn));
                        batchRecord.setDeletedAt(TimeUtil.fromTimestamp(statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn))));
                        // Records are added in the order the statement yields them. The SQL has no
                        // ORDER BY, so this query does not fix that order.
                        arrayList.add(batchRecord);
                    }
                } finally {
                    statement.close();
                }
                // The returned ArrayList is newly created here on every call.
                return arrayList;
            }
        }
    }
}
