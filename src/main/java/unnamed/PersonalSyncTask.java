/*
 * Personal cloud sync on the sync executor: sends the local rows that belong to no team through
 * syncPersonalProducts (kind 1 as a full sync, kind 0 as an incremental one), adopts the object
 * ids and versions the server returns, and reports to the callback. A failure may queue the sync
 * for later through handleSyncError. Kind 2 downloads instead (从云端拉取 without a team): the
 * device's live cloud rows (getPersonalProducts), kept under the local id they were sent with,
 * come into the local list where that row is missing or deleted.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.PersonalDeviceSecret;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.ArrayList;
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
            if (kind == 2) {
                download(dao);
                callback.onSuccess();
                return;
            }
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

    private void download(ZipFileRepository dao) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
        params.put("deviceSecret", PersonalDeviceSecret.getOrCreateSecret(manager.context));
        RequestSigner.attachSignature(manager.context, params);
        Map<String, Object> reply = ParseCloud.callFunction("getPersonalProducts", params);
        Object products = reply == null ? null : reply.get("products");
        for (Object item : products instanceof List ? (List<?>) products : new ArrayList<>()) {
            Map<?, ?> row = (Map<?, ?>) item;
            String objectId = text(row, "objectId");
            // A cloud row is this device's row under the local id it was sent with, or under its object id
            Object localId = row.get("localId");
            BatchRecord local = dao.findByObjectId(objectId);
            boolean localIdTaken = false;
            if (local == null && localId instanceof Number) {
                local = dao.getById(((Number) localId).longValue());
                // A live row under that local id that is not this cloud row belongs to something else
                if (local != null && !local.isDeleted() && !objectId.equals(local.getObjectId())) {
                    local = null;
                    localIdTaken = true;
                }
            }
            if (local != null && !local.isDeleted() && objectId.equals(local.getObjectId())) continue;
            BatchRecord record = local != null ? local : new BatchRecord(text(row, "barcode"), text(row, "productName"),
                    text(row, "manufactureDate"), text(row, "shelfLife"), text(row, "shelfLifeUnit"), text(row, "expirationDate"),
                    text(row, "returnable"), text(row, "quantity"), text(row, "area"), text(row, "category"));
            record.setDeleted(false);
            record.setObjectId(objectId);
            if (local != null) {
                dao.updateItem(record);
                continue;
            }
            record.setSaveTime(text(row, "saveTime"));
            record.setNote(text(row, "note"));
            record.setChecked(Boolean.TRUE.equals(row.get("isChecked")));
            if (localId instanceof Number && !localIdTaken) record.setLocalId(((Number) localId).longValue());
            dao.insert(record);
        }
    }

    private static String text(Map<?, ?> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
