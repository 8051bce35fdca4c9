/*
 * Runnable that converts a list of product batches into payloads and then reconciles local rows,
 * doing every database step through DatabaseRunner.perform on the app database. It first runs a
 * kind 7 DaoOperation with the given dao. It then copies each batch into a ProductBatchPayload
 * tagged with the source team and submits them together as one kind 6 operation. Next it removes
 * or updates local rows according to scope and delete count. Finally it reads a list back and
 * stores and publishes it on the holder when that list is non-empty.
 */
package unnamed;

import com.example.hxhapp.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductBatchSyncTask implements Runnable {
   public final RoundRepository session;
   public final ArchiveRecord dao;
   public final List batches;
   public final String teamId;
   public final String scope;
   public final long deleteCount;
   public final ArrayList ids;
   public final String ownerId;
   public final String ownerName;

   public ProductBatchSyncTask(RoundRepository session, ArchiveRecord dao, List batches, String teamId, String scope, long deleteCount, ArrayList ids, String ownerId, String ownerName) {
      this.session = session;
      this.dao = dao;
      this.batches = batches;
      this.teamId = teamId;
      this.scope = scope;
      this.deleteCount = deleteCount;
      this.ids = ids;
      this.ownerId = ownerId;
      this.ownerName = ownerName;
   }

   @Override
   public final void run() {
      RoundRepository repository = this.session;
      ProductBatchDao batchDao = (ProductBatchDao)repository.registry;
      AppDatabaseHolder holder = (AppDatabaseHolder)repository.items;
      // The kind 7 operation runs first and its Long result is unboxed and discarded; the write
      // calls pass the flags false, true, while the final read passes true, false.
      AppDatabase_Impl database = (AppDatabase_Impl)holder.database;
      ((Long)DatabaseRunner.perform(database, false, true, new DaoOperation(holder, this.dao, (byte)7))).longValue();
      ArrayList payloads = new ArrayList();
      Iterator iterator = this.batches.iterator();

      while(iterator.hasNext()) {
         // Reset on every iteration, so a batch with a null last-modified date gets 0 instead of
         // the previous batch's time.
         long lastModified = 0L;
         ProductBatch batch = (ProductBatch)iterator.next();
         ProductBatchPayload payload = new ProductBatchPayload();
         payload.sourceTeamId = this.teamId;
         payload.id = batch.getId();
         payload.barcode = batch.getBarcode();
         payload.productName = batch.getProductName();
         payload.manufactureDate = batch.getManufactureDate();
         payload.shelfLife = batch.getShelfLife();
         payload.shelfLifeUnit = batch.getShelfLifeUnit();
         payload.expirationDate = batch.getExpirationDate();
         payload.returnable = batch.getReturnable();
         payload.quantity = batch.getQuantity();
         payload.area = batch.getArea();
         payload.category = batch.getCategory();
         payload.saveTime = batch.getSaveTime();
         payload.note = batch.getNote();
         payload.checked = batch.isChecked();
         payload.teamId = batch.getTeamId();
         payload.uploaderRole = batch.getUploaderRole();
         payload.uploaderName = batch.getUploaderName();
         payload.version = batch.getVersion();
         if (batch.getLastModified() != null) {
            // A Date is sent as epoch milliseconds; for example, a batch with no date sends 0.
            lastModified = batch.getLastModified().getTime();
         }

         payload.lastModified = lastModified;
         payload.objectId = batch.getObjectId();
         payloads.add(payload);
      }

      // An empty batch list skips the write entirely.
      if (!payloads.isEmpty()) {
         DatabaseRunner.perform(database, false, true, new DaoOperation(holder, payloads, (byte)6));
      }

      String scope = this.scope;
      String ownerId = this.ownerId;
      // Comparing the constant first means a null scope falls through to the final else branch
      // instead of throwing.
      if ("TEAM".equals(scope) && this.deleteCount > 0L) {
         ArrayList ids = this.ids;
         // With no ids the DELETE is skipped, but the BackupTask below still runs for the owner.
         if (!ids.isEmpty()) {
            StringBuilder query = new StringBuilder();
            query.append("DELETE FROM product_batches WHERE id IN (");
            // The placeholder count is taken from ids.size(), so it matches the ids bound by the
            // kind 4 operation.
            SqlPlaceholders.appendPlaceholders(ids.size(), query);
            String sql = query.append(")").toString();
            DatabaseRunner.perform((AppDatabase_Impl)batchDao.db, false, true, new DaoOperation(sql, ids, (byte)4));
         }

         DatabaseRunner.perform((AppDatabase_Impl)batchDao.db, false, true, new BackupTask((byte)1, ownerId, this.ownerName));
      } else if ("TEAM".equals(scope)) {
         // TEAM scope with a delete count of zero or less deletes by owner id instead of by
         // explicit ids.
         batchDao.deleteByKey(ownerId);
      } else {
         DatabaseRunner.perform((AppDatabase_Impl)batchDao.db, false, true, new ExportState((byte)3));
      }

      List result = (List)DatabaseRunner.perform(database, true, false, new BackupTask((byte)3, scope, ownerId));
      // The result may be null or empty, and in either case the holder is left untouched.
      if (result != null && !result.isEmpty()) {
         holder.storeItems(result);
         holder.publishItems(result);
      }
   }
}
