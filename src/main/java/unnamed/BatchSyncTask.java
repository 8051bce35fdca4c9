/*
 * Runnable that does one of two unrelated jobs, chosen by the kind its constructor sets. The Parse
 * constructor sets kind 1, which sends one BatchRecord to the server: deleted records go through a
 * delete cloud call, and others go through a batch-save call followed, after a one-second pause,
 * by a background sync, with outcomes reported on the SyncCallback. The other constructor sets
 * kind 0, which runs a text measurement inside a nested mutable Compose snapshot and applies it.
 * Both kinds keep their inputs in the same Object fields and cast them back in run, so each
 * field's real type depends on kind.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class BatchSyncTask implements Runnable {
    /**
     * 0 selects the snapshot measurement branch in run; every other value, including the 1 set by
     * the sync constructor, falls to the sync branch.
     */
    public final byte kind;
    /**
     * Typed Object because the two constructors store different types here; run casts by kind, so
     * a field filled for one kind but read as the other fails with ClassCastException.
     */
    public final Object target;
    public final Object source;
    /**
     * Team id for the sync branch; kind 0 hands the same field to the kg constructor as its first
     * argument.
     */
    public final String teamId;
    /**
     * Holds the uploader name for kind 1 and the od2 value for kind 0.
     */
    public final Object payload;
    public final boolean isAdmin;
    public final Object callback;

    public BatchSyncTask(ParseSyncManager manager, BatchRecord batch, String currentTeamId, String uploaderName, boolean isAdmin, ParseSyncManager.SyncCallback callback) {
        this.kind = (byte) 1;
        this.target = manager;
        this.source = batch;
        this.teamId = currentTeamId;
        this.payload = uploaderName;
        this.isAdmin = isAdmin;
        this.callback = callback;
    }

    public BatchSyncTask(ii7 style, l64 context, String currentTeamId, od2 products, r83 scope, boolean isAdmin) {
        this.kind = (byte) 0;
        this.source = context;
        this.payload = products;
        this.callback = scope;
        this.target = style;
        this.teamId = currentTeamId;
        this.isAdmin = isAdmin;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object callbackArg = this.callback;
        Object payloadArg = this.payload;
        Object sourceArg = this.source;
        Object targetArg = this.target;
        switch (kind) {
            case 0:
                ii7 css = (ii7) targetArg;
                l64 resolutionContext = (l64) sourceArg;
                String text = this.teamId;
                od2 products = (od2) payloadArg;
                r83 scope = (r83) callbackArg;
                boolean flag = this.isAdmin;
                // The trace section opened here is closed by the outer finally on every exit,
                // including the IllegalStateException thrown just below.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Snapshot current = Snapshot.Companion.getCurrent();
                    MutableSnapshot mutableParent = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
                    MutableSnapshot snapshot;
                    // Only a mutable current snapshot can nest a mutable child; a read-only
                    // current snapshot, or a null nested result, aborts before any measurement
                    // work is done.
                    if (mutableParent == null || (snapshot = mutableParent.takeNestedMutableSnapshot(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // makeCurrent routes the reads and writes below into the nested snapshot;
                        // the finally restores the previous one even when measurement throws, so
                        // the thread is not left pointing at the child.
                        Snapshot previous = snapshot.makeCurrent();
                        try {
                            ii7 resolvedStyle = iia.b(css, resolutionContext);
                            sp2 emptyList = sp2.a;
                            kg paragraph = new kg(text, resolvedStyle, emptyList, emptyList, scope, products, flag);
                            paragraph.a();
                            paragraph.c();
                        } finally {
                            snapshot.restoreCurrent(previous);
                        }
                    } catch (Throwable t) {
                        snapshot.dispose();
                        throw t;
                    }
                    // Writes reach the parent only here; check() throws if the apply result is a
                    // failure, and dispose releases the child afterwards.
                    snapshot.apply().check();
                    snapshot.dispose();
                    return;
                } finally {
                    Trace.endSection();
                }
            default:
                ParseSyncManager parseSyncManager = (ParseSyncManager) targetArg;
                BatchRecord batchRecord = (BatchRecord) sourceArg;
                String uploaderName = (String) payloadArg;
                ParseSyncManager.SyncCallback syncCallback = (ParseSyncManager.SyncCallback) callbackArg;
                // Used only to load fallback error strings for the callback.
                Context context = parseSyncManager.context;
                try {
                    ParseManager parseManager = ParseManager.getInstance();
                    // The slot taken here is released by the finally at the end of this branch on
                    // every exit, whether the work succeeds, reports an error or throws.
                    parseManager.tryAcquireRequestSlot();
                    // Deleted records go through the single-record operation; others are saved as a one-item batch.
                    if (batchRecord.isDeleted()) {
                        Map<String, Object> request = parseSyncManager.buildDeleteRequest(batchRecord, this.teamId, uploaderName, this.isAdmin);
                        Map<String, Object> result = parseSyncManager.callCloudFunction("syncProductBatchOperation", request, this.teamId, null);
                        // A null result counts as success; only a non-null result whose success
                        // entry is not Boolean TRUE reports an error, using its message or the
                        // soft-delete fallback string.
                        if (result != null && !Boolean.TRUE.equals(result.get("success"))) {
                            Object messageValue = result.get("message");
                            syncCallback.onError(messageValue != null ? String.valueOf(messageValue) : context.getString(R.string.sync_err_soft_delete_failed));
                        } else {
                            syncCallback.onSuccess();
                        }
                    } else {
                        // Single-record payload entry. shelfLife and quantity are sent as strings,
                        // and objectId is added only when non-blank, so a record whose objectId is
                        // "  " is sent without one.
                        Map batch = new HashMap();
                        batch.put("localId", batchRecord.getLocalId());
                        if (batchRecord.getObjectId() != null && !batchRecord.getObjectId().trim().isEmpty()) {
                            batch.put("objectId", batchRecord.getObjectId());
                        }
                        batch.put("barcode", batchRecord.getBarcode());
                        batch.put("productName", batchRecord.getProductName());
                        batch.put("manufactureDate", batchRecord.getManufactureDate());
                        batch.put("shelfLife", String.valueOf(batchRecord.getShelfLife()));
                        batch.put("shelfLifeUnit", batchRecord.getShelfLifeUnit());
                        batch.put("expirationDate", batchRecord.getExpirationDate());
                        batch.put("returnable", batchRecord.getReturnable());
                        batch.put("quantity", String.valueOf(batchRecord.getQuantity()));
                        batch.put("area", batchRecord.getArea());
                        batch.put("category", batchRecord.getCategory());
                        batch.put("saveTime", batchRecord.getSaveTime());
                        batch.put("note", batchRecord.getNote());
                        batch.put("isChecked", batchRecord.isChecked());
                        batch.put("teamId", this.teamId);
                        batch.put("uploaderName", uploaderName);
                        batch.put("uploaderRole", this.isAdmin ? "" : "");
                        batch.put("isAdmin", Boolean.valueOf(this.isAdmin));
                        batch.put("compositeKey", EntryMerger.buildDedupKey(batchRecord, this.teamId));
                        if (batchRecord.isDeleted()) {
                            batch.put("isDeleted", Boolean.TRUE);
                            batch.put("deletedBy", batchRecord.getDeletedBy());
                            batch.put("deletedAt", batchRecord.getDeletedAt());
                        } else {
                            batch.put("isDeleted", Boolean.FALSE);
                            batch.put("deletedBy", null);
                            batch.put("deletedAt", null);
                        }
                        ArrayList batchList = new ArrayList();
                        batchList.add(batch);

                        // The request id is "req_", the current milliseconds and a random number
                        // from 0 to 999; at 5000 ms with random 7 it reads "req_5000_7".
                        int random = new Random().nextInt(1000);
                        String requestId = "req_" + System.currentTimeMillis() + "_" + random;
                        UUID.randomUUID().toString();
                        // The same requestId and deviceId are passed on to syncInBackground after
                        // the save.
                        String deviceId = parseManager.getOrCreateDeviceId();

                        Map<String, Object> batchSavePayload = new HashMap<>();
                        batchSavePayload.put("batches", batchList);
                        batchSavePayload.put("teamId", this.teamId);
                        batchSavePayload.put("isAdmin", Boolean.valueOf(this.isAdmin));
                        batchSavePayload.put("deviceId", deviceId);
                        batchSavePayload.put("requestId", requestId);
                        batchSavePayload.put("uploaderName", uploaderName);
                        batchSavePayload.put("uploaderRole", this.isAdmin ? "" : "");
                        try {
                            Map<String, Object> saveResult = (Map<String, Object>) parseSyncManager.callCloudFunctionForResult("batchSaveProductBatches", this.teamId, batchSavePayload);
                            boolean isSuccess = false;
                            if (saveResult != null) {
                                isSuccess = Boolean.TRUE.equals(saveResult.get("success"));
                            }
                            Object failedItems = saveResult != null ? saveResult.get("failedItems") : null;
                            boolean hasFailures = failedItems instanceof List && !((List) failedItems).isEmpty();
                            // The save counts as failed when success is not TRUE or failedItems is
                            // a non-empty list; a TRUE flag with one failed item still queues the
                            // record for offline retry, with the server message or an empty
                            // string.
                            if (!isSuccess || hasFailures) {
                                String message = "";
                                if (saveResult != null && saveResult.get("message") != null) {
                                    message = String.valueOf(saveResult.get("message"));
                                }

                                parseSyncManager.enqueueOfflineRetry(Collections.singletonList(batchRecord), this.teamId, message);
                            }
                        } catch (ParseException saveError) {
                            // A failed batch save still goes on to the background sync below.
                            parseSyncManager.enqueueOfflineRetry(Collections.singletonList(batchRecord), this.teamId, saveError.getMessage());
                        }
                        try {
                            // Blocks the running thread for 1000 ms between save and background
                            // sync; an interrupt cuts the wait short, keeps the thread's interrupt
                            // flag set, and the sync still starts.
                            Thread.sleep(1000);
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        // On the save path, syncInBackground does the reporting through the
                        // callback; this branch calls neither onSuccess nor onError unless an
                        // exception reaches the catches below.
                        parseSyncManager.syncInBackground(requestId, deviceId, this.teamId, syncCallback);
                    }
                } catch (ParseException e) {
                    // Code 137 carries server outcomes for duplicates and soft deletes that count as success.
                    if (e.getCode() == 137) {
                        // Matching is on the exact message text; any other code-137 message goes
                        // to onError unchanged.
                        String errorMessage = e.getMessage();
                        if ("soft_deleted_record_restored".equals(errorMessage)) {
                            syncCallback.onSuccess();
                        } else if ("soft_delete_handled".equals(errorMessage)) {
                            syncCallback.onSuccess();
                        } else if ("duplicate_composite_key".equals(errorMessage)) {
                            syncCallback.onSuccess();
                        } else if ("duplicate_handled".equals(errorMessage)) {
                            syncCallback.onSuccess();
                        } else {
                            syncCallback.onError(errorMessage);
                        }
                    } else {
                        syncCallback.onError(e.getMessage());
                    }
                } catch (Exception e) {
                    // Any other exception, such as a ClassCastException, is reported through the
                    // unknown-error format string with its message.
                    syncCallback.onError(context.getString(R.string.sync_err_unknown_fmt, e.getMessage()));
                } finally {
                    ParseManager.getInstance().releaseRequestSlot();
                }
                return;
        }
    }
}
