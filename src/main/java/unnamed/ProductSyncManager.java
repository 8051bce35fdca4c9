/*
 * Refreshes local product batches from the cloud when a real-time notification names them: one
 * batch by object id, or a team's batches with a barcode (and optional dates and area). Fetched
 * rows are merged into the local table through ParseSyncManager. Work runs on one background thread.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.ProductBatchParse;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProductSyncManager {
    public static ProductSyncManager instance;

    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ProductSyncManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ProductSyncManager getInstance(Context context) {
        if (instance == null) instance = new ProductSyncManager(context);
        return instance;
    }

    /** Fetches one batch by its cloud object id and merges it into the team's local rows. */
    public void syncProduct(String productId, String teamId) {
        try {
            ProductBatchParse parse = ParseQuery.getQuery(ProductBatchParse.class).get(productId);
            List<BatchRecord> batches = new ArrayList<>();
            batches.add(parse.toLocal());
            save(teamId, batches);
        } catch (Exception e) {
            Log.w("ProductSyncManager", "同步商品失败: " + e.getMessage());
        }
    }

    public void syncByBarcode(String teamId, String barcode) {
        syncByKey(teamId, barcode, null, null, null);
    }

    /** Fetches the team's batches with this barcode, narrowed by the dates and area when given. */
    public void syncByKey(String teamId, String barcode, String manufactureDate, String expirationDate, String area) {
        try {
            ParseQuery<ProductBatchParse> query = ParseQuery.getQuery(ProductBatchParse.class);
            if (teamId != null) query.whereEqualTo("teamId", teamId);
            query.whereEqualTo("barcode", barcode);
            if (manufactureDate != null) query.whereEqualTo("manufactureDate", manufactureDate);
            if (expirationDate != null) query.whereEqualTo("expirationDate", expirationDate);
            if (area != null) query.whereEqualTo("area", area);
            query.setLimit(100);
            List<BatchRecord> batches = new ArrayList<>();
            for (ProductBatchParse parse : query.find()) batches.add(parse.toLocal());
            save(teamId, batches);
        } catch (Exception e) {
            Log.w("ProductSyncManager", "按条码同步失败: " + e.getMessage());
        }
    }

    /**
     * A fetched batch already held locally (same object id, or this device's row of the batch not yet
     * linked to a cloud id) replaces that row; the others are merged in.
     */
    private void save(String teamId, List<BatchRecord> batches) {
        ZipFileRepository dao = AppDatabase.getInstance(context).getProductBatchDao();
        List<BatchRecord> fresh = new ArrayList<>();
        for (BatchRecord batch : batches) {
            BatchRecord local = batch.getObjectId() == null ? null : dao.findByObjectId(batch.getObjectId());
            if (local == null) {
                // The device's own upload coming back: its row has the batch's key and no cloud id yet
                local = dao.findExisting(batch.getBarcode(), batch.getManufactureDate(), batch.getExpirationDate(), batch.getArea());
                if (local != null && !EntryMerger.trimOrEmpty(local.getObjectId()).isEmpty()) local = null;
            }
            if (local == null) {
                fresh.add(batch);
                continue;
            }
            batch.setLocalId(local.getLocalId());
            if (batch.getTeamId() == null || batch.getTeamId().isEmpty()) batch.setTeamId(teamId);
            dao.update(batch);
        }
        if (!fresh.isEmpty()) ParseSyncManager.getInstance(context).mergeAndSaveBatches(teamId, fresh);
    }
}
