/*
 * Maps a byte selector and one string argument onto one of thirty small operations. Some set
 * accessibility properties on an AccessibilityReceiver. The rest run one SQL statement on an
 * androidx SQLiteConnection and turn its result into Java values. invoke is the only entry point:
 * kind picks the branch, and argument is the value bound to the statement's placeholder or written
 * into the receiver. Nine private helpers, plus cases 15 and 16 inline, read product_batches rows
 * column by column into BatchRecord or BatchSummary objects. Every prepared statement is closed in
 * a finally block, and any failure leaves invoke as the original throwable.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.example.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;

/**
 * Instances are immutable: both fields are final and set once in the constructor, so one object
 * always performs the same operation with the same argument. It can be invoked repeatedly, and
 * each call prepares and closes its own statement. The input given to invoke must match the
 * branch, an AccessibilityReceiver or a SQLiteConnection, or the cast in that branch throws
 * ClassCastException.
 */
public final class ProductBatchQuery2 implements ConfigAction {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own case. Every other byte value,
    * including negative ones since byte is signed, falls to the default count query.
    */
   public final byte kind;
   /**
    * The single input to every branch: bound to the one SQL placeholder (three times in the
    * keyword search) or stored on a receiver as a description or text. It may be null, and most
    * SQL branches then bind SQL NULL explicitly.
    */
   public final String argument;

   /**
    * Parameter order is argument then kind, the reverse of the field order, so callers pass the
    * string first; for example new ProductBatchQuery2(id, (byte) 17) builds an object-id lookup
    * that invoke sends to findByObjectId.
    */
   public ProductBatchQuery2(String argument, byte kind) {
      this.kind = kind;
      this.argument = argument;
   }

   /**
    * Looks up one product_batches row by object_id and returns it as a BatchRecord, or null when
    * no row matches. Because of LIMIT 1 and a single step(), only the first row SQLite yields is
    * mapped if several rows share an object_id. Selected by kind 17; getByObjectId gives the same
    * result for kind 25.
    */
   private final Object findByObjectId(Object connection) throws Exception {
      // The statement is prepared before the try, so a failure in prepare leaves nothing to close.
      // From here on every path, including an exception thrown while mapping, reaches the close()
      // in finally.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE object_id = ? LIMIT 1");
      String argument = this.argument;

      // Stays null unless step() delivers a row, which is how the no-match case becomes a null
      // return rather than an exception.
      Object result = null;
      try {
         // Placeholders are 1-based. A null argument is bound as SQL NULL, and object_id = NULL is
         // never true in SQL, so a null lookup always finds nothing and the method returns null.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         // Column positions are looked up by name once, before any row is read, so the mapping
         // does not depend on the column order SELECT * yields. These indices are reused for every
         // read below. If a column of the table is renamed, these strings are what must change.
         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         // step() is called at most once. True means a row is positioned and readable; false means
         // no match, and result stays null.
         if (statement.step()) {
            // A fresh BatchRecord for the row. Each setter below receives exactly one column, so a
            // column left out of this sequence leaves that field at BatchRecord's own initial
            // value.
            BatchRecord batch = new BatchRecord();
            // id is read with getLong and no isNull check, and kept as a full long.
            batch.setId(statement.getLong(idIndex));
            // Each nullable text column is checked with isNull before getText, so a SQL NULL
            // reaches its setter as Java null. The same text variable is overwritten for every
            // such column just before its setter.
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            // shelf_life, quantity, version and local_dirty_at are read with getLong and no isNull
            // check, so whatever getLong yields for a NULL is stored as if it were a value. The
            // (int) cast keeps only the low 32 bits: a stored 4294967301 would arrive as 5.
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            // shelf_life and its unit arrive as separate fields. Nothing here combines them or
            // derives expiration_date from them; expiration_date is copied as whatever text the
            // row holds.
            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            // returnable is read as text, not tested as a number like is_checked, so any stored
            // string reaches the setter as it is.
            batch.setReturnable(text);
            // Narrowed to int the same way as shelf_life; a value outside the int range wraps
            // instead of failing.
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            // save_time stays as the stored text. It does not pass through TimeUtil, unlike
            // last_modified and deleted_at.
            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            // is_checked becomes a boolean by testing for non-zero after an int cast, so 1 or 2
            // give true and 0 gives false. Because the cast comes first, a stored 4294967296
            // truncates to 0 and reads as false.
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            // last_modified and deleted_at go through a boxed Long so that a SQL NULL can be
            // passed on as null instead of a number. TimeUtil.fromTimestamp receives that possibly
            // null Long directly.
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            // local_dirty_at, unlike last_modified, is stored as a raw long without going through
            // TimeUtil.
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            // is_deleted uses the same non-zero test as is_checked, reusing the flag variable.
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            // Assigned only after the whole row is mapped, so an exception in a setter means no
            // partly filled record is returned.
            result = batch;
         }
      } finally {
         // Runs on every exit, including when step() or a getter throws, so the statement is
         // released before the exception continues up to invoke.
         statement.close();
      }

      // The return type is Object, so a caller of invoke with kind 17 gets either a BatchRecord or
      // null and must check for null before casting.
      return result;
   }

   /**
    * Returns the rows of one area whose expiration_date is before today, earliest first, as an
    * ArrayList of BatchRecord. There is no is_deleted filter, so rows flagged deleted are
    * included. When nothing matches, the result is an empty list, never null. Selected by kind 18.
    */
   private final Object queryExpiredByArea(Object connection) throws Exception {
      // date('now') is SQLite's current UTC date as YYYY-MM-DD text, so both the < test and the
      // ORDER BY compare text. They follow calendar order only when expiration_date uses that same
      // layout. The test is strict, so a batch expiring today is left out, and a NULL
      // expiration_date never matches.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE expiration_date < date('now') AND area = ? ORDER BY expiration_date ASC");
      String argument = this.argument;

      ArrayList list;
      try {
         // With a null argument, area = NULL matches no row, so the result is an empty list rather
         // than the rows that have no area.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         // Created only after every column index is resolved, so a failed lookup throws before any
         // list exists. Rows are appended in the order step() delivers them, which here is the
         // ORDER BY order.
         list = new ArrayList();

         // Each step() advances to the next row, and the loop ends when it returns false after the
         // last one. With zero matches the body never runs.
         while(statement.step()) {
            // A new BatchRecord per row, so list entries never share state. The mapping below
            // matches findByObjectId field for field.
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            // expiration_date comes back as the same text the WHERE clause compared, so every
            // value here sorts before the text of today's date.
            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         // Closed even if mapping a later row throws. The rows already added are then lost with
         // the list, because the exception skips the return.
         statement.close();
      }

      return list;
   }

   /**
    * Returns the rows of one team whose is_deleted is 0, in whatever order SQLite yields, since
    * there is no ORDER BY. Selected by kind 19. Kind 23 counts exactly this set of rows, so the
    * two WHERE clauses should stay the same.
    */
   private final Object queryActiveByTeam(Object connection) throws Exception {
      // is_deleted = 0 excludes any non-zero flag value, so the deleted flag mapped below comes
      // out false for the rows returned here.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE team_id = ? AND is_deleted = 0");
      String argument = this.argument;

      ArrayList list;
      try {
         // A null team argument matches no rows, because team_id = NULL is never true. Compare
         // queryByTeamOrUnassigned, where rows with a NULL team_id are matched by a separate IS
         // NULL test.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         list = new ArrayList();

         while(statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            // team_id is read back from each row even though it equals the bound argument for
            // every row this query returns.
            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         statement.close();
      }

      return list;
   }

   /**
    * Returns every row of the given area with no date, deletion or team filter and no ORDER BY, so
    * deleted rows are included and the order is whatever SQLite yields. Selected by kind 20.
    */
   private final Object queryByArea(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE area = ?");
      String argument = this.argument;

      ArrayList list;
      try {
         // Same null handling as the other area query: a null area binds SQL NULL and yields an
         // empty list.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         list = new ArrayList();

         while(statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            // area equals the bound argument on every row here, so each record in the list carries
            // the same area.
            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         statement.close();
      }

      return list;
   }

   /**
    * Returns the rows of the given team together with rows that have no team at all, where no team
    * means NULL or an empty string in team_id. Deleted rows are not filtered out. Selected by kind
    * 21.
    */
   private final Object queryByTeamOrUnassigned(Object connection) throws Exception {
      // The three OR branches are independent. With argument "A", rows whose team_id is "A", NULL
      // or '' match, and "B" does not. With a null argument the first branch matches nothing, but
      // the IS NULL and '' branches still return every unassigned row.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE team_id = ? OR team_id IS NULL OR team_id = ''");
      String argument = this.argument;

      ArrayList list;
      try {
         // Binding NULL here does not empty the result, unlike in the other team queries, because
         // the other two conditions do not use the placeholder.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         list = new ArrayList();

         while(statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            // team_id here may be the requested team, null or an empty string. The records keep
            // that distinction, so assigned and unassigned rows can be told apart by this field.
            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         statement.close();
      }

      return list;
   }

   /**
    * Matches rows whose barcode, product_name or returnable text is LIKE the argument. It returns
    * an ArrayList of BatchRecord with no deletion filter and no ordering. Selected by kind 27.
    */
   private final Object searchByKeyword(Object connection) throws Exception {
      String argument = this.argument;
      // The argument is used as the LIKE pattern exactly as given; no wildcards are added here. A
      // substring search needs something like "%abc%", while "abc" alone only matches whole values
      // equal to it. SQLite's LIKE ignores case for ASCII letters by default, so "ABC" and "abc"
      // match the same rows.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE barcode LIKE ? OR product_name LIKE ? OR returnable LIKE ?");

      ArrayList list;
      try {
         // The same value fills all three placeholders, which are numbered 1 to 3 in the order
         // they appear in the SQL.
         statement.bindText(1, argument);
         statement.bindText(2, argument);
         statement.bindText(3, argument);
         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         // The OR is evaluated once per row, so a row whose barcode and product name both match
         // the pattern still appears only once in the list.
         list = new ArrayList();

         while(statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         statement.close();
      }

      return list;
   }

   /**
    * Returns every row of the given team, deleted ones included, with no ORDER BY. Selected by
    * kind 22; queryActiveByTeam is the same query with is_deleted = 0 added.
    */
   private final Object queryByTeam(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE team_id = ?");
      String argument = this.argument;

      ArrayList list;
      try {
         // A null team binds SQL NULL, which matches no row, so the result is then an empty list.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         list = new ArrayList();

         while(statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         statement.close();
      }

      return list;
   }

   /**
    * Same SQL and mapping as findByObjectId: the first row with the given object_id as a
    * BatchRecord, or null. Selected by kind 25, while findByObjectId serves kind 17. A change to
    * one lookup is not seen through the other kind unless both are edited.
    */
   private final Object getByObjectId(Object connection) throws Exception {
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE object_id = ? LIMIT 1");
      String argument = this.argument;

      Object result = null;
      try {
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         // A single step() as in findByObjectId; any further rows with the same object_id are
         // never read.
         if (statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            result = batch;
         }
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Returns every row with exactly the given barcode as BatchRecord objects, deleted rows
    * included and with no ORDER BY. Selected by kind 26. Kind 16 runs the same filter but orders
    * by id and builds BatchSummary objects instead.
    */
   private final Object queryByBarcode(Object connection) throws Exception {
      // This is an equality test, not LIKE, so under the default binary collation the stored text
      // must match exactly, letter case included. For pattern matching see searchByKeyword.
      SQLiteStatement statement = ((SQLiteConnection)connection).prepare("SELECT * FROM product_batches WHERE barcode = ?");
      String argument = this.argument;

      ArrayList list;
      try {
         // A null barcode binds SQL NULL and so returns an empty list, not the rows that have no
         // barcode.
         if (argument == null) {
            statement.bindNull(1);
         } else {
            statement.bindText(1, argument);
         }

         int idIndex = StatementUtil.columnIndex(statement, "id");
         int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
         int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
         int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
         int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
         int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
         int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
         int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
         int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
         int areaIndex = StatementUtil.columnIndex(statement, "area");
         int categoryIndex = StatementUtil.columnIndex(statement, "category");
         int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
         int noteIndex = StatementUtil.columnIndex(statement, "note");
         int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
         int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
         int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
         int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
         int versionIndex = StatementUtil.columnIndex(statement, "version");
         int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
         int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
         int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
         int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
         int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
         int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
         list = new ArrayList();

         while(statement.step()) {
            BatchRecord batch = new BatchRecord();
            batch.setId(statement.getLong(idIndex));
            String text;
            if (statement.isNull(barcodeIndex)) {
               text = null;
            } else {
               text = statement.getText(barcodeIndex);
            }

            // barcode equals the bound value on every record this query returns.
            batch.setBarcode(text);
            if (statement.isNull(productNameIndex)) {
               text = null;
            } else {
               text = statement.getText(productNameIndex);
            }

            batch.setProductName(text);
            if (statement.isNull(manufactureDateIndex)) {
               text = null;
            } else {
               text = statement.getText(manufactureDateIndex);
            }

            batch.setManufactureDate(text);
            batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
            if (statement.isNull(shelfLifeUnitIndex)) {
               text = null;
            } else {
               text = statement.getText(shelfLifeUnitIndex);
            }

            batch.setShelfLifeUnit(text);
            if (statement.isNull(expirationDateIndex)) {
               text = null;
            } else {
               text = statement.getText(expirationDateIndex);
            }

            batch.setExpirationDate(text);
            if (statement.isNull(returnableIndex)) {
               text = null;
            } else {
               text = statement.getText(returnableIndex);
            }

            batch.setReturnable(text);
            batch.setQuantity((int)statement.getLong(quantityIndex));
            if (statement.isNull(areaIndex)) {
               text = null;
            } else {
               text = statement.getText(areaIndex);
            }

            batch.setArea(text);
            if (statement.isNull(categoryIndex)) {
               text = null;
            } else {
               text = statement.getText(categoryIndex);
            }

            batch.setCategory(text);
            if (statement.isNull(saveTimeIndex)) {
               text = null;
            } else {
               text = statement.getText(saveTimeIndex);
            }

            batch.setSaveTime(text);
            if (statement.isNull(noteIndex)) {
               text = null;
            } else {
               text = statement.getText(noteIndex);
            }

            batch.setNote(text);
            boolean flag;
            if ((int)statement.getLong(checkedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setChecked(flag);
            if (statement.isNull(teamIdIndex)) {
               text = null;
            } else {
               text = statement.getText(teamIdIndex);
            }

            batch.setTeamId(text);
            if (statement.isNull(uploaderRoleIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderRoleIndex);
            }

            batch.setUploaderRole(text);
            if (statement.isNull(uploaderNameIndex)) {
               text = null;
            } else {
               text = statement.getText(uploaderNameIndex);
            }

            batch.setUploaderName(text);
            batch.setVersion(statement.getLong(versionIndex));
            Long timestamp;
            if (statement.isNull(lastModifiedIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(lastModifiedIndex);
            }

            batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
            batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
            if (statement.isNull(objectIdIndex)) {
               text = null;
            } else {
               text = statement.getText(objectIdIndex);
            }

            batch.setObjectId(text);
            if ((int)statement.getLong(deletedIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            batch.setDeleted(flag);
            if (statement.isNull(deletedByIndex)) {
               text = null;
            } else {
               text = statement.getText(deletedByIndex);
            }

            batch.setDeletedBy(text);
            if (statement.isNull(deletedAtIndex)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(deletedAtIndex);
            }

            batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
            list.add(batch);
         }
      } finally {
         statement.close();
      }

      return list;
   }

   // Runs the operation selected by kind against the given receiver or connection.
   @Override
   public final Object invoke(Object input) {
      // The whole switch sits inside one try, so any throwable from a cast, a prepare, a step or a
      // helper reaches the single catch below. Every branch returns directly, so nothing runs
      // after the switch.
      try {
         byte kind = this.kind;
         // Returned by the accessibility branches, which have no value of their own. The SQL
         // branches return a list, a record, a boolean, a number or null instead.
         UnitResult unit = UnitResult.INSTANCE;
         // The fallback for the COUNT branches when step() yields no row. COUNT(*) without GROUP
         // BY always returns exactly one row, so those branches normally return the count read
         // from column 0.
         int emptyCount = 0;
         // The accessibility cases pass this straight to the receiver, so a null argument is
         // handed on there unchanged.
         String argument = this.argument;
         // Cases 0 to 6, 10 and 11 expect an AccessibilityReceiver; all others expect a
         // SQLiteConnection. Cases 17 to 22 and 25 to 27 hand the connection to the private
         // helpers above. Several pairs repeat the same steps, 2 and 3, 1 and 5, 4 and 6, and 10
         // and 11, so editing one case does not change its twin.
         switch (kind) {
            // Sets live region mode 1 and then stores argument under descriptionKey through
            // receiver.set directly, rather than through setContentDescription as cases 1 and 5
            // do.
            case 0: {
               // The cast comes first, so a SQLiteConnection passed with this kind fails with
               // ClassCastException before anything is set.
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               AccessibilityProperties.setLiveRegion(receiver, 1);
               AccessibilityKey key = AccessibilityKeys.descriptionKey;
               PropertyRef property = AccessibilityProperties.properties[2];
               receiver.set(key, argument);
               return unit;
            }
            // Sets live region mode 0 and passes argument to setContentDescription; case 5 repeats
            // these two calls.
            case 1: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               AccessibilityProperties.setLiveRegion(receiver, 0);
               AccessibilityProperties.setContentDescription(receiver, argument);
               return unit;
            }
            // Wraps argument in a StyledText and stores it under textKey as a one-element list
            // built by ListUtil.listOf, then sets role 0. The receiver always gets a list here,
            // even for a single text.
            case 2: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               StyledText styledText = new StyledText(argument);
               PropertyRef[] properties = AccessibilityProperties.properties;
               receiver.set(AccessibilityKeys.textKey, ListUtil.listOf(styledText));
               AccessibilityProperties.setRole(receiver, 0);
               return unit;
            }
            // Identical to case 2.
            case 3: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               StyledText styledText = new StyledText(argument);
               PropertyRef[] properties = AccessibilityProperties.properties;
               receiver.set(AccessibilityKeys.textKey, ListUtil.listOf(styledText));
               AccessibilityProperties.setRole(receiver, 0);
               return unit;
            }
            // Like case 0 but without a live region call: only descriptionKey is written, with
            // argument as its value. Case 6 does the same.
            case 4: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               PropertyRef[] properties = AccessibilityProperties.properties;
               AccessibilityKey key = AccessibilityKeys.descriptionKey;
               PropertyRef property = AccessibilityProperties.properties[2];
               receiver.set(key, argument);
               return unit;
            }
            // Same two calls as case 1.
            case 5: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               AccessibilityProperties.setLiveRegion(receiver, 0);
               AccessibilityProperties.setContentDescription(receiver, argument);
               return unit;
            }
            // Same as case 4.
            case 6: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               PropertyRef[] properties = AccessibilityProperties.properties;
               AccessibilityKey key = AccessibilityKeys.descriptionKey;
               PropertyRef property = AccessibilityProperties.properties[2];
               receiver.set(key, argument);
               return unit;
            }
            // Lists the work_spec_id of every dependency row whose prerequisite_id equals
            // argument. The list is empty when argument is not the prerequisite of any row.
            case 7: {
               SQLiteConnection connection = (SQLiteConnection)input;
               SQLiteStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
               ArrayList list;
               try {
                  statement.bindText(1, argument);
                  list = new ArrayList();
                  // Only one column is selected, so getText(0) reads it. Values are added in the
                  // order SQLite returns them; there is no ORDER BY, so no particular order is
                  // guaranteed.
                  while(statement.step()) {
                     list.add(statement.getText(0));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // Answers whether argument is the prerequisite of at least one dependency row.
            // COUNT(*)>0 is evaluated in SQL to 1 or 0, so with three matching rows the query
            // yields 1 and the case returns true.
            case 8: {
               SQLiteConnection connection = (SQLiteConnection)input;
               SQLiteStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
               boolean found;
               try {
                  statement.bindText(1, argument);
                  // The aggregate yields one row, so the false fallback only covers step()
                  // delivering no row at all.
                  found = statement.step() ? (int)statement.getLong(0) != 0 : false;
               } finally {
                  statement.close();
               }

               return found;
            }
            // Returns true when the work spec named by argument has no dependency whose
            // prerequisite is a workspec in a state other than 2. Example: two prerequisites both
            // in state 2 give COUNT(*) 0, then 0=0 gives 1, and the case returns true. If one
            // prerequisite is in any other state, the count is 1 and it returns false. A work spec
            // with no dependency rows also gives true.
            case 9: {
               SQLiteConnection connection = (SQLiteConnection)input;
               // A dependency whose prerequisite_id has no workspec row is not counted either,
               // because the IN subquery only lists ids that exist in workspec.
               SQLiteStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
               boolean satisfied;
               try {
                  statement.bindText(1, argument);
                  satisfied = statement.step() ? (int)statement.getLong(0) != 0 : false;
               } finally {
                  statement.close();
               }

               return satisfied;
            }
            // Sets argument as the content description and then role 5; case 11 performs the same
            // two calls.
            case 10: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               AccessibilityProperties.setContentDescription(receiver, argument);
               AccessibilityProperties.setRole(receiver, 5);
               return unit;
            }
            // Same as case 10.
            case 11: {
               AccessibilityReceiver receiver = (AccessibilityReceiver)input;
               AccessibilityProperties.setContentDescription(receiver, argument);
               AccessibilityProperties.setRole(receiver, 5);
               return unit;
            }
            // Loads the PENDING offline_operations of one team as OfflineOperationEntity objects,
            // oldest createdAt first. The status literal is compared exactly, so rows with another
            // status or different letter case are left out. With a null teamId no rows match,
            // since teamId = NULL is never true.
            case 12: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT * FROM offline_operations WHERE status = 'PENDING' AND teamId = ? ORDER BY createdAt ASC");
               ArrayList list;
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  // This table uses camelCase column names, unlike the snake_case names of
                  // product_batches. All positions are resolved before the first step().
                  int idIndex = StatementUtil.columnIndex(statement, "id");
                  int operationTypeIndex = StatementUtil.columnIndex(statement, "operationType");
                  int teamIdIndex = StatementUtil.columnIndex(statement, "teamId");
                  int jsonDataIndex = StatementUtil.columnIndex(statement, "jsonData");
                  int createdAtIndex = StatementUtil.columnIndex(statement, "createdAt");
                  int retryCountIndex = StatementUtil.columnIndex(statement, "retryCount");
                  int lastRetryAtIndex = StatementUtil.columnIndex(statement, "lastRetryAt");
                  int dataVersionIndex = StatementUtil.columnIndex(statement, "dataVersion");
                  int statusIndex = StatementUtil.columnIndex(statement, "status");
                  // Empty when the team has no pending operations; it is never null.
                  list = new ArrayList();
                  while(statement.step()) {
                     // Fields are assigned directly rather than through setters. Text columns keep
                     // SQL NULL as null. id, createdAt and lastRetryAt are read as longs, while
                     // retryCount and dataVersion are narrowed to int, keeping only the low 32
                     // bits.
                     OfflineOperationEntity entity = new OfflineOperationEntity();
                     entity.operationId = statement.getLong(idIndex);
                     entity.operationType = statement.isNull(operationTypeIndex) ? null : statement.getText(operationTypeIndex);
                     entity.teamId = statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex);
                     entity.jsonData = statement.isNull(jsonDataIndex) ? null : statement.getText(jsonDataIndex);
                     entity.createdAt = statement.getLong(createdAtIndex);
                     entity.retryCount = (int)statement.getLong(retryCountIndex);
                     entity.lastRetryAt = statement.getLong(lastRetryAtIndex);
                     entity.dataVersion = (int)statement.getLong(dataVersionIndex);
                     entity.status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                     list.add(entity);
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // Deletes every offline_operations row of the team in argument and returns what
            // ConnectionUtil.changedRows reports for the connection. A DELETE produces no rows, so
            // one step() runs it to completion.
            case 13: {
               SQLiteConnection connection = (SQLiteConnection)input;
               SQLiteStatement statement = connection.prepare("DELETE FROM offline_operations WHERE teamId = ?");
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  // step() must run before changedRows is read. That read happens inside the try
                  // while the statement is still open, and the finally closes the statement after
                  // the return value has been computed.
                  statement.step();
                  return ConnectionUtil.changedRows(connection);
               } finally {
                  statement.close();
               }
            }
            // Reads the long_value stored in Preference for the key in argument. The result is a
            // boxed Long, or null both when no row has that key and when the row exists but
            // long_value is NULL; the result alone cannot tell those apart. `key` is quoted so
            // SQLite reads it as a column name.
            case 14: {
               SQLiteConnection connection = (SQLiteConnection)input;
               SQLiteStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
               try {
                  statement.bindText(1, argument);
                  // && short-circuits, so isNull is only called after step() has positioned a row;
                  // with no row it is never called.
                  return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
               } finally {
                  statement.close();
               }
            }
            // Returns the rows of one area expiring from today up to three months ahead, earliest
            // first. BETWEEN includes both ends, so a batch expiring today or exactly on the
            // three-month date is included. One that expired yesterday belongs to
            // queryExpiredByArea instead, whose strict < date('now') keeps the two sets apart.
            // Like that query it compares text and does not exclude deleted rows.
            case 15: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT * FROM product_batches WHERE expiration_date BETWEEN date('now') AND date('now', '+3 months') AND area = ? ORDER BY expiration_date ASC");
               ArrayList list;
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  int idIndex = StatementUtil.columnIndex(statement, "id");
                  int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
                  int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
                  int manufactureDateIndex = StatementUtil.columnIndex(statement, "manufacture_date");
                  int shelfLifeIndex = StatementUtil.columnIndex(statement, "shelf_life");
                  int shelfLifeUnitIndex = StatementUtil.columnIndex(statement, "shelf_life_unit");
                  int expirationDateIndex = StatementUtil.columnIndex(statement, "expiration_date");
                  int returnableIndex = StatementUtil.columnIndex(statement, "returnable");
                  int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
                  int areaIndex = StatementUtil.columnIndex(statement, "area");
                  int categoryIndex = StatementUtil.columnIndex(statement, "category");
                  int saveTimeIndex = StatementUtil.columnIndex(statement, "save_time");
                  int noteIndex = StatementUtil.columnIndex(statement, "note");
                  int checkedIndex = StatementUtil.columnIndex(statement, "is_checked");
                  int teamIdIndex = StatementUtil.columnIndex(statement, "team_id");
                  int uploaderRoleIndex = StatementUtil.columnIndex(statement, "uploader_role");
                  int uploaderNameIndex = StatementUtil.columnIndex(statement, "uploader_name");
                  int versionIndex = StatementUtil.columnIndex(statement, "version");
                  int lastModifiedIndex = StatementUtil.columnIndex(statement, "last_modified");
                  int localDirtyAtIndex = StatementUtil.columnIndex(statement, "local_dirty_at");
                  int objectIdIndex = StatementUtil.columnIndex(statement, "object_id");
                  int deletedIndex = StatementUtil.columnIndex(statement, "is_deleted");
                  int deletedByIndex = StatementUtil.columnIndex(statement, "deleted_by");
                  int deletedAtIndex = StatementUtil.columnIndex(statement, "deleted_at");
                  // Rows are mapped into BatchRecord exactly as in the private helpers. A change
                  // to that mapping has to be copied into each helper and into this case.
                  list = new ArrayList();

                  while(statement.step()) {
                     BatchRecord batch = new BatchRecord();
                     batch.setId(statement.getLong(idIndex));
                     String text;
                     if (statement.isNull(barcodeIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(barcodeIndex);
                     }

                     batch.setBarcode(text);
                     if (statement.isNull(productNameIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(productNameIndex);
                     }

                     batch.setProductName(text);
                     if (statement.isNull(manufactureDateIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(manufactureDateIndex);
                     }

                     batch.setManufactureDate(text);
                     batch.setShelfLife((int)statement.getLong(shelfLifeIndex));
                     if (statement.isNull(shelfLifeUnitIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(shelfLifeUnitIndex);
                     }

                     batch.setShelfLifeUnit(text);
                     if (statement.isNull(expirationDateIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(expirationDateIndex);
                     }

                     batch.setExpirationDate(text);
                     if (statement.isNull(returnableIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(returnableIndex);
                     }

                     batch.setReturnable(text);
                     batch.setQuantity((int)statement.getLong(quantityIndex));
                     if (statement.isNull(areaIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(areaIndex);
                     }

                     batch.setArea(text);
                     if (statement.isNull(categoryIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(categoryIndex);
                     }

                     batch.setCategory(text);
                     if (statement.isNull(saveTimeIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(saveTimeIndex);
                     }

                     batch.setSaveTime(text);
                     if (statement.isNull(noteIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(noteIndex);
                     }

                     batch.setNote(text);
                     boolean flag;
                     if ((int)statement.getLong(checkedIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     batch.setChecked(flag);
                     if (statement.isNull(teamIdIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(teamIdIndex);
                     }

                     batch.setTeamId(text);
                     if (statement.isNull(uploaderRoleIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(uploaderRoleIndex);
                     }

                     batch.setUploaderRole(text);
                     if (statement.isNull(uploaderNameIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(uploaderNameIndex);
                     }

                     batch.setUploaderName(text);
                     batch.setVersion(statement.getLong(versionIndex));
                     Long timestamp;
                     if (statement.isNull(lastModifiedIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = statement.getLong(lastModifiedIndex);
                     }

                     batch.setLastModified(TimeUtil.fromTimestamp(timestamp));
                     batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
                     if (statement.isNull(objectIdIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(objectIdIndex);
                     }

                     batch.setObjectId(text);
                     if ((int)statement.getLong(deletedIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     batch.setDeleted(flag);
                     if (statement.isNull(deletedByIndex)) {
                        text = null;
                     } else {
                        text = statement.getText(deletedByIndex);
                     }

                     batch.setDeletedBy(text);
                     if (statement.isNull(deletedAtIndex)) {
                        timestamp = null;
                     } else {
                        timestamp = statement.getLong(deletedAtIndex);
                     }

                     batch.setDeletedAt(TimeUtil.fromTimestamp(timestamp));
                     list.add(batch);
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // Builds BatchSummary objects for every row with the given barcode, in ascending id
            // order. It reads a different set of columns from the BatchRecord mappers:
            // specification, catalog_missing, and saveTime in camelCase instead of save_time. The
            // index lookups below therefore depend on those names being present in the result of
            // SELECT *.
            case 16: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT * FROM product_batches WHERE barcode = ? ORDER BY id ASC");
               ArrayList list;
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  int idIndex = StatementUtil.columnIndex(statement, "id");
                  int barcodeIndex = StatementUtil.columnIndex(statement, "barcode");
                  int productNameIndex = StatementUtil.columnIndex(statement, "product_name");
                  int specificationIndex = StatementUtil.columnIndex(statement, "specification");
                  int quantityIndex = StatementUtil.columnIndex(statement, "quantity");
                  int areaIndex = StatementUtil.columnIndex(statement, "area");
                  int saveTimeIndex = StatementUtil.columnIndex(statement, "saveTime");
                  int catalogMissingIndex = StatementUtil.columnIndex(statement, "catalog_missing");
                  list = new ArrayList();
                  while(statement.step()) {
                     // Each text column is null-checked before it is read. quantity is read as a
                     // long and narrowed to int with no null check.
                     String barcode = statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex);
                     String productName = statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex);
                     String specification = statement.isNull(specificationIndex) ? null : statement.getText(specificationIndex);
                     int quantity = (int)statement.getLong(quantityIndex);
                     String area = statement.isNull(areaIndex) ? null : statement.getText(areaIndex);
                     String saveTime = statement.isNull(saveTimeIndex) ? null : statement.getText(saveTimeIndex);
                     // The constructor takes quantity first and then five texts in the order
                     // barcode, product name, specification, area, save time. id and
                     // catalogMissing are not constructor arguments and are set afterwards. id is
                     // narrowed to int, so only the low 32 bits of the stored id are kept.
                     BatchSummary summary = new BatchSummary(quantity, barcode, productName, specification, area, saveTime);
                     summary.id = (int)statement.getLong(idIndex);
                     // catalog_missing becomes true for any non-zero value after the int cast,
                     // e.g. 1 gives true and 0 gives false.
                     summary.catalogMissing = (int)statement.getLong(catalogMissingIndex) != 0;
                     list.add(summary);
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // Kinds 17 to 22 delegate to the private helpers, which read argument from the field
            // themselves and return their own list or record unchanged.
            case 17:
               return findByObjectId(input);
            case 18:
               return queryExpiredByArea(input);
            case 19:
               return queryActiveByTeam(input);
            case 20:
               return queryByArea(input);
            case 21:
               return queryByTeamOrUnassigned(input);
            case 22:
               return queryByTeam(input);
            // Counts the team's rows with is_deleted = 0, the same set queryActiveByTeam returns
            // for kind 19. With a null team the count is 0.
            case 23: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND is_deleted = 0");
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  // Both branches are int, so the result is boxed as an Integer; emptyCount only
                  // applies if step() produced no row.
                  return statement.step() ? (int)statement.getLong(0) : emptyCount;
               } finally {
                  statement.close();
               }
            }
            // Deletes every product_batches row of the team, deleted or not, and returns null
            // rather than a count or UnitResult. A null argument deletes nothing, since team_id =
            // NULL matches no row, so rows without a team stay in place.
            case 24: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("DELETE FROM product_batches WHERE team_id = ?");
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  // step() executes the DELETE; its boolean result is ignored because a DELETE
                  // yields no rows.
                  statement.step();
               } finally {
                  statement.close();
               }

               // Reached after the finally has closed the statement; the caller gets null whether
               // zero or many rows were removed.
               return null;
            }
            // Kind 25 calls getByObjectId, the twin of the kind 17 lookup; 26 and 27 go to the
            // barcode and keyword helpers.
            case 25:
               return getByObjectId(input);
            case 26:
               return queryByBarcode(input);
            case 27:
               return searchByKeyword(input);
            // Counts rows of the category whose is_deleted is exactly 1. The mappers treat any
            // non-zero value as deleted, so a value such as 2 would show as deleted on a
            // BatchRecord but is not counted here.
            case 28: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT COUNT(*) FROM product_batches WHERE is_deleted = 1 AND category = ?");
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  // Boxed as an Integer like the other counts; 0 when no row matches the category.
                  return statement.step() ? (int)statement.getLong(0) : emptyCount;
               } finally {
                  statement.close();
               }
            }
            // Reached by kind 29 and by every value not listed above. Counts the category's rows
            // that are not deleted and whose expiration_date is before today's UTC date. As in
            // queryExpiredByArea the comparison is on text, and a batch expiring today is not
            // counted.
            default: {
               SQLiteStatement statement = ((SQLiteConnection)input).prepare("SELECT COUNT(*) FROM product_batches WHERE expiration_date < date('now') AND is_deleted = 0 AND category = ?");
               try {
                  if (argument == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindText(1, argument);
                  }

                  return statement.step() ? (int)statement.getLong(0) : emptyCount;
               } finally {
                  statement.close();
               }
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves invoke as the same object: a database error, a
         // ClassCastException from a wrong input type, or an Exception from a helper. The throw
         // before the call only tells the compiler this path ends. rethrowUnchecked always throws
         // itself, so it never returns a value.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
      // clause. Because of erasure the cast to T is not checked at run time, and the original
      // throwable, even a checked exception, is thrown as it is. The declared RuntimeException
      // return value is never produced.
      throw (T)thrown;
   }
}
