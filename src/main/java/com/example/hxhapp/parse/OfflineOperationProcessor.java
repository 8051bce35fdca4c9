/*
 * Runs the queued offline operations through the shared ParseSyncManager, reading their JSON
 * payloads with a TaskExecutor2 helper. OpCallback is the boolean result hook that the numbered
 * callback adapters report through.
 */
package com.example.hxhapp.parse;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import unnamed.BatchRecord;
import unnamed.InviteSession;
import unnamed.TaskExecutor2;

public class OfflineOperationProcessor {

    public final ParseSyncManager syncManager;
    public final TaskExecutor2 moshiHelper = new TaskExecutor2((byte) 4);

    public OfflineOperationProcessor(Context context) {
        context.getApplicationContext();
        this.syncManager = ParseSyncManager.getInstance(context);
    }

    /**
     * Runs one queued operation through the sync manager: product batches (a plain list, or an
     * upload payload holding them under "batches"), team info, or a personal full sync.
     */
    public void processOperation(OfflineOperationQueue.Operation op, OpCallback callback) {
        try {
            switch (op.type) {
                case SYNC_PRODUCT_BATCHES: {
                    String data = op.data == null ? "[]" : op.data.trim();
                    ArrayList<BatchRecord> batches;
                    if (data.startsWith("{")) {
                        Map<String, Object> payload = (Map<String, Object>) moshiHelper.fromJson(data, new OfflineOperationProcessor$7(this).getType());
                        Object list = payload == null ? null : payload.get("batches");
                        batches = (ArrayList<BatchRecord>) moshiHelper.fromJson(moshiHelper.toJson(list == null ? new ArrayList<>() : list),
                                new OfflineOperationProcessor$11(this).getType());
                    } else {
                        batches = (ArrayList<BatchRecord>) moshiHelper.fromJson(data, new OfflineOperationProcessor$4(this).getType());
                    }
                    if (batches == null || batches.isEmpty()) {
                        callback.onResult(true);
                        return;
                    }
                    syncManager.uploadBatches(batches, op.teamId, new OfflineOperationProcessor$6(this, callback));
                    return;
                }
                case SYNC_TEAM: {
                    InviteSession team = (InviteSession) moshiHelper.fromJson(op.data, InviteSession.class);
                    if (team == null) {
                        callback.onResult(false);
                        return;
                    }
                    syncManager.uploadTeamInfo(team, new OfflineOperationProcessor$1(this, callback));
                    return;
                }
                case SYNC_PERSONAL_PRODUCTS:
                    syncManager.syncPersonalCloud(new OfflineOperationProcessor$9(this, callback));
                    return;
                default:
                    callback.onResult(false);
            }
        } catch (Exception e) {
            android.util.Log.e("OfflineOpProcessor", "处理离线操作失败: " + e.getMessage());
            callback.onResult(false);
        }
    }

    public interface OpCallback {
        void onResult(boolean success);
    }
}
