/*
 * Applies a team member's soft delete, told by a real-time notification, to the local batch:
 * marks it deleted by the operator now and queues the change for sync.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.example.hxhapp.AppDatabase;

import java.util.Date;

public final class MemberQrSuccessTask implements Runnable {
    public final RealTimeNotificationManager owner;
    public final String productId;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;
    public final String area;
    public final String operatorName;
    public final byte kind;

    public MemberQrSuccessTask(RealTimeNotificationManager owner, String productId, String barcode, String manufactureDate,
            String expirationDate, String area, String operatorName, byte kind) {
        this.owner = owner;
        this.productId = productId;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.area = area;
        this.operatorName = operatorName;
        this.kind = kind;
    }

    /**
     * The five fields find the local batch, or create it. Any step's failure stops the rest and
     * ends in the log warning below.
     */
    @Override
    public void run() {
        Context context = (Context) owner.context;
        try {
            ProductBatchDao dao = AppDatabase.getInstance(context).getProductBatchDao();
            // A null record means there is nothing to mark, so no timestamp is written and nothing
            // is queued.
            BatchRecord record = RealTimeNotificationManager.findOrCreateProduct(dao, productId, barcode, manufactureDate, expirationDate, area);
            if (record != null) {
                // One Date serves both the stored timestamp and deletedAt, so the row and the
                // queued record carry the same time.
                Date now = new Date();
                // The stored row gets the operator and time by id. The three setters that follow
                // change the record object that is then handed to the sync queue.
                dao.updateTimestamp(record.getId(), operatorName, now);
                record.setDeleted(true);
                record.setDeletedAt(now);
                record.setDeletedBy(operatorName);
                // flush right after enqueue pushes the queued change at once rather than leaving
                // it for a later sync.
                SyncManager.getInstance(context).enqueue(record, 2);
                SyncManager.getInstance(context).flush();
            }
        } catch (Exception e) {
            Log.w("RealTimeNotificationManager", "applyLocalSoftDelete failed", e);
        }
    }
}
