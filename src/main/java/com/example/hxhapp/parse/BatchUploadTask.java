/*
 * Sends a list of batch records to the batchSaveProductBatches cloud function in chunks of 1000,
 * each record flattened into a map of its fields plus the team, uploader and a dedup key. One
 * request id and one upload id are fixed for the whole run and sent with every chunk. A chunk
 * whose reply marks failure, or lists failed items, is copied to the manager's offline queue with
 * the server's message, and the loop goes on to the next chunk. Cancellation is checked before and
 * after each chunk; after the last one a TaskRunnable4 is started on a new thread with the same
 * request id.
 */
package com.example.hxhapp.parse;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.BatchRecord;
import unnamed.EntryMerger;
import unnamed.TaskRunnable4;

/**
 * Uploads batches in chunks of 1000 via a cloud function,
 * queueing failed chunks offline.
 */
public final class BatchUploadTask implements Runnable {
    public final ParseSyncManager syncManager;
    /**
     * Optional caller id for the whole upload; when null or blank, run generates one.
     */
    public final String uploadId;
    public final ParseSyncManager.SyncProgressCallback progressCallback;
    /**
     * Raw list expected to hold only BatchRecord objects; each element is cast when its chunk is
     * built, and any other type fails the run through the generic error handler.
     */
    public final ArrayList items;
    public final String teamId;
    public final String uploaderName;
    public final boolean isAdmin;
    public final String deviceId;

    public BatchUploadTask(ParseSyncManager syncManager, String uploadId, ParseSyncManager.SyncProgressCallback progressCallback,
                    ArrayList items, String teamId, String uploaderName, boolean isAdmin, String deviceId) {
        this.syncManager = syncManager;
        this.uploadId = uploadId;
        this.progressCallback = progressCallback;
        this.items = items;
        this.teamId = teamId;
        this.uploaderName = uploaderName;
        this.isAdmin = isAdmin;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        final ParseSyncManager.SyncProgressCallback cb = progressCallback;
        final ArrayList itms = items;
        final Context ctx = syncManager.context;
        try {
            syncManager.checkCancelled();
            // Request id sent with every chunk
            final String requestId = "req_" + System.currentTimeMillis() + "_" + new java.util.Random().nextInt(1000);
            // Use caller-provided uploadId (if any), generate new one otherwise
            final String uid = (uploadId != null && !uploadId.trim().isEmpty()) ? uploadId.trim() : ("up_" + UUID.randomUUID().toString());
            final int chunkSize = 1000;

            cb.onProgress(0, itms.size(), ctx.getString(R.string.sync_progress_prepare_upload));

            // Process in chunks
            for (int i = 0; i < itms.size(); i += chunkSize) {
                syncManager.checkCancelled();
                final int end = Math.min(i + chunkSize, itms.size());
                // subList is a view into items, so it is copied before being handed to the offline
                // queue.
                final List<BatchRecord> chunk = itms.subList(i, end);

                // Progress reports the number of items already sent before this chunk, not after
                // it.
                cb.onProgress(i, itms.size(), ctx.getString(R.string.sync_progress_uploading_batch_fmt, i, itms.size()));

                // Build data array for this chunk
                final ArrayList batchDataList = new ArrayList();
                for (Object obj : chunk) {
                    BatchRecord batch = (BatchRecord) obj;
                    HashMap batchData = new HashMap();
                    batchData.put("localId", batch.getLocalId());
                    batchData.put("barcode", batch.getBarcode());

                    batchData.put("productName", batch.getProductName());

                    batchData.put("manufactureDate", batch.getManufactureDate());
                    // Shelf life and quantity are sent as strings via String.valueOf; the other
                    // fields keep the types their getters return.
                    batchData.put("shelfLife", String.valueOf(batch.getShelfLife()));
                    batchData.put("shelfLifeUnit", batch.getShelfLifeUnit());
                    batchData.put("expirationDate", batch.getExpirationDate());
                    batchData.put("returnable", batch.getReturnable());

                    batchData.put("quantity", String.valueOf(batch.getQuantity()));
                    batchData.put("area", batch.getArea());
                    batchData.put("category", batch.getCategory());
                    batchData.put("saveTime", batch.getSaveTime());
                    batchData.put("note", batch.getNote());
                    batchData.put("isChecked", batch.isChecked());
                    batchData.put("teamId", teamId);
                    batchData.put("uploaderName", uploaderName);
                    // One of two fixed role labels, picked by isAdmin; the same choice is repeated
                    // at request level below.
                    batchData.put("uploaderRole", isAdmin ? "\u7ba1\u7406\u5458" : "\u961f\u5458");
                    batchData.put("isAdmin", isAdmin);
                    // The dedup key is built with this task's teamId, not the batch's own team
                    // field.
                    batchData.put("compositeKey", EntryMerger.buildDedupKey(batch, teamId));
                    // All three deletion fields are always present: deleted records carry who and
                    // when, live ones send false and two explicit nulls.
                    if (batch.isDeleted()) {
                        batchData.put("isDeleted", true);
                        batchData.put("deletedBy", batch.getDeletedBy());
                        batchData.put("deletedAt", batch.getDeletedAt());
                    } else {
                        // Explicitly mark as not deleted
                        batchData.put("isDeleted", false);
                        batchData.put("deletedBy", null);
                        batchData.put("deletedAt", null);
                    }

                    batchDataList.add(batchData);
                }

                final String fTeamId = teamId;
                final String fUploaderName = uploaderName;
                final boolean fIsAdmin = isAdmin;
                final String fDeviceId = deviceId;
                try {
                    Map<String, Object> params = new HashMap<>();
                    params.put("batches", batchDataList);
                    params.put("teamId", fTeamId);
                    params.put("isAdmin", fIsAdmin);
                    params.put("deviceId", fDeviceId);
                    params.put("requestId", requestId);
                    params.put("uploadId", uid);

                    params.put("uploaderName", fUploaderName);
                    params.put("uploaderRole", fIsAdmin ? "\u7ba1\u7406\u5458" : "\u961f\u5458");
                    params.put("skipNotifications", true);

                    Map<String, Object> result = (Map<String, Object>) syncManager.callCloudFunctionForResult("batchSaveProductBatches", fTeamId, params);
                    // Server reports success=true
                    boolean serverSuccess = result != null && Boolean.TRUE.equals(result.get("success"));
                    // Check if there are failed items
                    Object failedItemsObj = result != null ? result.get("failedItems") : null;
                    // A chunk counts as failed when the result is null, success is not exactly
                    // Boolean TRUE, or failedItems is a non-empty list; for example, success true
                    // with two failed items still fails.
                    boolean hasFailed = failedItemsObj instanceof List && !((List<?>) failedItemsObj).isEmpty();
                    if (!serverSuccess || hasFailed) {
                        // A fixed default message is replaced by the server's message when the
                        // result has one, and the whole chunk, not just the listed failed items,
                        // is then queued offline with it.
                        String errorMsg = "\u4e91\u7aef\u8fd4\u56de\u5931\u8d25";
                        if (result != null && result.get("message") != null) {
                            errorMsg = String.valueOf(result.get("message"));
                        }
                        // Failed chunk -> add to offline queue
                        syncManager.enqueueOfflineRetry(new ArrayList<>(chunk), fTeamId, errorMsg);
                    }
                } catch (com.parse.ParseException pe) {
                    syncManager.enqueueOfflineRetry(new ArrayList<>(chunk), fTeamId, pe.getMessage());
                }

                try {
                    // A 200 ms pause between chunks; an interrupt only restores the thread's flag
                    // and the loop carries on, with cancellation checked right after.
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                syncManager.checkCancelled();
            }

            // Short pause before starting the follow-up task
            try {
                // A one-second pause, then the follow-up task runs on a new thread, so run returns
                // without waiting for it.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // TaskRunnable4 gets the same callback, request id, device id and team id; this task
            // itself never calls onSuccess.
            new Thread(new TaskRunnable4(syncManager, cb, requestId, deviceId, teamId, (byte) 3)).start();
        } catch (ParseSyncManager.SyncCancelledException e) {
            // Cancelled runs report the exception's own message and other exceptions use the
            // upload error format; either way, no follow-up task is started.
            cb.onError(e.getMessage());
        } catch (Exception e) {
            cb.onError(ctx.getString(R.string.sync_err_upload_fmt, e.getMessage()));
        }
    }
}
