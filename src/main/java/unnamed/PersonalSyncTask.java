/*
 * Personal cloud sync on the sync executor: sends the local rows that belong to no team through
 * syncPersonalProducts (kind 1 as a full sync, kind 0 as an incremental one), adopts the object
 * ids and versions the server returns, and reports to the callback. A failure may queue the sync
 * for later through handleSyncError.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.ParseSyncManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PersonalSyncTask implements Runnable {
    public final ParseSyncManager manager;
    public final ParseSyncManager.SyncCallback callback;
    public final byte kind;

    public PersonalSyncTask(ParseSyncManager manager, ParseSyncManager.SyncCallback callback, byte kind) {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ZipFileRepository dao = AppDatabase.getInstance(manager.context).getProductBatchDao();
            List<BatchRecord> personal = (List<BatchRecord>) DatabaseTransaction.execute(dao.db(), true, false,
                    new ProductBatchQuery2(null, (byte) 21));
            Map<String, BatchRecord> byLocalId = new HashMap<>();
            for (BatchRecord record : personal) byLocalId.put(String.valueOf(record.getLocalId()), record);
            Map<String, Object> result = manager.syncPersonalProducts(personal, kind == 1);
            Object results = result.get("results");
            if (results instanceof List) {
                for (Object item : (List<?>) results) {
                    if (!(item instanceof Map)) continue;
                    Map<?, ?> entry = (Map<?, ?>) item;
                    BatchRecord record = byLocalId.get(String.valueOf(entry.get("localId")));
                    if (record == null) continue;
                    Object objectId = entry.get("objectId");
                    Object version = entry.get("serverVersion");
                    if (objectId instanceof String) record.setObjectId((String) objectId);
                    if (version instanceof Number) record.setVersion(((Number) version).longValue());
                    if (objectId instanceof String || version instanceof Number) dao.updateItem(record);
                }
            }
            callback.onSuccess();
        } catch (Exception e) {
            manager.handleSyncError(e);
            callback.onError(e.getMessage());
        }
    }
}
