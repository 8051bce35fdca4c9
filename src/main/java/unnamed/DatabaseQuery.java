/*
 * Runs one of six fixed SQL statements on the SQLiteConnection passed to invoke, and the kind
 * byte picks which one. The key string and the number are bound as that statement's parameters.
 * Kinds 0 to 2 and 10 read rows: a list of product batches (10: of every team), a count of batches, or one SystemIdInfo row.
 * Kinds 3 and 4 update workspec rows and return Unit. Every branch prepares its own statement and
 * closes it in a finally block, so a failed bind, column lookup or step still releases the
 * statement before the exception leaves invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

import java.util.ArrayList;
import kotlin.Unit;

public final class DatabaseQuery implements ConfigAction {
   /**
    * Selects the branch in invoke: 0 lists expiring batches for a team, 10 those of
    * every team, 1 counts expiring batches
    * in a category, 2 looks up SystemIdInfo, 3 resets the schedule override, and any other value
    * writes a stop reason.
    */
   public final byte kind;
   /**
    * Day window in kinds 0, 1 and 10, generation in kinds 2 and 3, and the stop_reason value in the
    * default branch.
    */
   public final int number;
   /**
    * Team id in kind 0, category in kind 1, and work spec id in kinds 2, 3 and the default branch.
    */
   public final String key;

   public DatabaseQuery(String key, int number, byte kind) {
      this.kind = kind;
      this.key = key;
      this.number = number;
   }

   /** Kind 10: the day window alone, no key. */
   public DatabaseQuery(int number, byte kind) {
      this(null, number, kind);
   }

   /**
    * Same as the other constructor with the first two parameters swapped; both store identical
    * fields.
    */
   public DatabaseQuery(int number, String key, byte kind) {
      this.kind = kind;
      this.number = number;
      this.key = key;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      String key = this.key;
      int number = this.number;
      switch (this.kind) {
         case 0:
         case 10: {
            // The upper bound is built by concatenating '+', the bound number and ' days' into a
            // date modifier, so number 7 gives date('now', '+7 days'). BETWEEN includes both ends,
            // so batches expiring today and on day 7 are both returned. Only rows that are neither
            // deleted nor checked are kept, earliest expiry first.
            // Kind 10 runs the same query without the team filter.
            SQLiteStatement statement = ((SQLiteConnection)arg).prepare(this.kind == 10
                  ? "SELECT * FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0 AND is_checked = 0 ORDER BY expiration_date ASC"
                  : "SELECT * FROM product_batches WHERE team_id = ? AND expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0 AND is_checked = 0 ORDER BY expiration_date ASC");

            ArrayList list;
            try {
               if (this.kind == 10) {
                  statement.bindLong(1, (long)number);
               } else {
                  statement.bindText(1, key);
                  statement.bindLong(2, (long)number);
               }
               // All column indices are resolved before the first step, and getColumnIndexOrThrow
               // throws if the SELECT * result lacks a name. A renamed column therefore fails here
               // instead of being read from the wrong position.
               int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
               int barcodeIndex = CursorUtil.getColumnIndexOrThrow(statement, "barcode");
               int productNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "product_name");
               int manufactureDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "manufacture_date");
               int shelfLifeIndex = CursorUtil.getColumnIndexOrThrow(statement, "shelf_life");
               int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
               int expirationDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "expiration_date");
               int returnableIndex = CursorUtil.getColumnIndexOrThrow(statement, "returnable");
               int quantityIndex = CursorUtil.getColumnIndexOrThrow(statement, "quantity");
               int areaIndex = CursorUtil.getColumnIndexOrThrow(statement, "area");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(statement, "category");
               int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "save_time");
               int noteIndex = CursorUtil.getColumnIndexOrThrow(statement, "note");
               int checkedIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_checked");
               int teamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "team_id");
               int uploaderRoleIndex = CursorUtil.getColumnIndexOrThrow(statement, "uploader_role");
               int uploaderNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "uploader_name");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(statement, "version");
               int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(statement, "last_modified");
               int localDirtyAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "local_dirty_at");
               int objectIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "object_id");
               int deletedIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_deleted");
               int deletedByIndex = CursorUtil.getColumnIndexOrThrow(statement, "deleted_by");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "deleted_at");
               list = new ArrayList();

               // Each step builds one BatchRecord. Nullable text columns go through an isNull
               // check so SQL NULL becomes Java null. The integer columns id, shelf_life,
               // quantity, version and local_dirty_at are read with getLong without that check.
               while(statement.step()) {
                  ProductBatch batch = new BatchRecord();
                  batch.setId(statement.getLong(idIndex));
                  batch.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                  batch.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                  batch.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                  batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
                  batch.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                  batch.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                  batch.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                  batch.setQuantity((int)statement.getLong(quantityIndex));
                  batch.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                  batch.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                  batch.setSaveTime(statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex));
                  batch.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                  // is_checked is stored as an integer, and any nonzero value becomes true.
                  batch.setChecked((int)statement.getLong(checkedIndex) != 0);
                  batch.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                  batch.setUploaderRole(statement.isNull(uploaderRoleIndex) ? null : statement.getText(uploaderRoleIndex));
                  batch.setUploaderName(statement.isNull(uploaderNameIndex) ? null : statement.getText(uploaderNameIndex));
                  batch.setVersion(statement.getLong(versionIndex));
                  // last_modified and deleted_at hold numeric timestamps that
                  // TimeUtil.fromTimestamp converts; a NULL column passes null rather than a boxed
                  // zero.
                  batch.setLastModified(TimeUtil.fromTimestamp(statement.isNull(lastModifiedIndex) ? null : Long.valueOf(statement.getLong(lastModifiedIndex))));
                  batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
                  batch.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                  batch.setDeleted((int)statement.getLong(deletedIndex) != 0);
                  batch.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                  batch.setDeletedAt(TimeUtil.fromTimestamp(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                  list.add(batch);
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 1: {
            // Uses the same inclusive day window as kind 0 but has no team filter and no
            // is_checked filter, so checked batches are counted too.
            SQLiteStatement statement = ((SQLiteConnection)arg).prepare("SELECT COUNT(*) FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+' || ? || ' days') AND is_deleted = 0 AND category = ?");

            try {
               statement.bindLong(1, (long)number);
               // A null category is bound as SQL NULL, and since `category = NULL` is never true
               // in SQL the count is then 0.
               if (key == null) {
                  statement.bindNull(2);
               } else {
                  statement.bindText(2, key);
               }

               // COUNT(*) always yields one row, so the 0 fallback only covers a step that returns
               // false. The 64-bit count is narrowed to int.
               return statement.step() ? (int)statement.getLong(0) : 0;
            } finally {
               statement.close();
            }
         }
         case 2: {
            SQLiteStatement statement = ((SQLiteConnection)arg).prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");

            SystemIdInfo entry;
            try {
               statement.bindText(1, key);
               statement.bindLong(2, (long)number);
               int workSpecIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "work_spec_id");
               int generationIndex = CursorUtil.getColumnIndexOrThrow(statement, "generation");
               int systemIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "system_id");
               // Only the first matching row is read; with no match the method returns null
               // instead of throwing.
               if (statement.step()) {
                  String workSpecId = statement.getText(workSpecIdIndex);
                  int generation = (int)statement.getLong(generationIndex);
                  int systemId = (int)statement.getLong(systemIdIndex);
                  entry = new SystemIdInfo(workSpecId, generation, systemId);
               } else {
                  entry = null;
               }
            } finally {
               statement.close();
            }

            return entry;
         }
         case 3: {
            // The override is set to Long.MAX_VALUE, but only on the row whose override generation
            // equals the bound number. Rows holding a different generation keep their value.
            SQLiteStatement statement = ((SQLiteConnection)arg).prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");

            try {
               statement.bindText(1, key);
               statement.bindLong(2, (long)number);
               // Step executes the update; the number of affected rows is not checked, so a
               // non-matching id still returns Unit.
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
         default: {
            // The parameter order is reversed from the other branches: number is bound first as
            // stop_reason and key second as the id.
            SQLiteStatement statement = ((SQLiteConnection)arg).prepare("UPDATE workspec SET stop_reason=? WHERE id=?");

            try {
               statement.bindLong(1, (long)number);
               statement.bindText(2, key);
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
      }
   }
}
