/*
 * Runnable that applies one change to a product batch record in the local AppDatabase and queues
 * the same record with SyncManager. Each branch looks the record up through
 * RealTimeNotificationManager.findOrCreateProduct, using the stored key, name, path, type and
 * hash. It then writes the local change through ProductBatchDao, enqueues the record and flushes.
 * Any exception is caught and logged under the RealTimeNotificationManager tag, so run never lets
 * it escape.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.example.hxhapp.AppDatabase;

public final class LocalBackupTask implements Runnable {
    public final byte kind;
    public final RealTimeNotificationManager owner;
    public final String fileKey;
    public final String fileName;
    public final String filePath;
    public final String fileType;
    public final String fileHash;

    public LocalBackupTask(RealTimeNotificationManager owner, String fileKey, String fileName, String filePath, String fileType, String fileHash, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.fileKey = fileKey;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileHash = fileHash;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 restores the record locally, any other value deletes it for good.
        byte kind = this.kind;
        RealTimeNotificationManager owner = this.owner;
        switch (kind) {
            case 0:
                {
                    String fileKey = this.fileKey;
                    String fileName = this.fileName;
                    String filePath = this.filePath;
                    String fileType = this.fileType;
                    String fileHash = this.fileHash;
                    Context context = (Context) owner.context;
                    try {
                        ProductBatchDao dao = AppDatabase.getInstance(context).getProductBatchDao();
                        BatchRecord record = RealTimeNotificationManager.findOrCreateProduct(dao, fileKey, fileName, filePath, fileType, fileHash);
                        // A null record means there is nothing to restore, and neither the DAO nor
                        // SyncManager is touched.
                        if (record != null) {
                            // All three deletion fields are cleared and the row is updated before
                            // the record is queued, so the queued object already carries the
                            // restored values.
                            record.setDeleted(false);
                            record.setDeletedAt(null);
                            record.setDeletedBy(null);
                            dao.update(record);
                            // Restores are queued with operation code 2 and hard deletes with 3,
                            // each followed by a flush.
                            SyncManager.getInstance(context).enqueue(record, 2);
                            SyncManager.getInstance(context).flush();
                        }
                    } catch (Exception e) {
                        Log.w("RealTimeNotificationManager", "applyLocalRestore failed", e);
                    }
                    break;
                }
            default:
                {
                    String fileKey = this.fileKey;
                    String fileName = this.fileName;
                    String filePath = this.filePath;
                    String fileType = this.fileType;
                    String fileHash = this.fileHash;
                    Context context = (Context) owner.context;
                    try {
                        ProductBatchDao dao = AppDatabase.getInstance(context).getProductBatchDao();
                        BatchRecord record = RealTimeNotificationManager.findOrCreateProduct(dao, fileKey, fileName, filePath, fileType, fileHash);
                        if (record != null) {
                            // The row is removed locally first, and the same record object is
                            // still passed to SyncManager afterwards.
                            dao.delete(record);
                            SyncManager.getInstance(context).enqueue(record, 3);
                            SyncManager.getInstance(context).flush();
                        }
                    } catch (Exception e) {
                        Log.w("RealTimeNotificationManager", "applyLocalHardDelete failed", e);
                    }
                    break;
                }
        }
    }
}
