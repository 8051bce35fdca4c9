/*
 * Runs one of four sync jobs chosen by mode; primary and secondary carry that job's arguments, and
 * each branch casts them to its own types. Mode 0 replaces the cloud data of a team with its local
 * batches, mode 1 reports how many local rounds were isolated, mode 2 saves a map of batches one
 * by one into a shared merge state, and any other mode writes team metadata to the cloud. All work
 * goes through the given ParseSyncManager, whose context, database and syncing fields the jobs
 * read and reset. The Parse calls used here, getFirst and save, are synchronous, so run() blocks
 * its thread until they finish.
 */
package com.example.hxhapp.parse;

import android.text.TextUtils;
import android.util.Log;

import com.example.hxhapp.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.FutureBridge;
import unnamed.BatchRecord;
import unnamed.InviteSession;
import unnamed.Team;
import unnamed.TeamMember;
import unnamed.PreferencesHelper;
import unnamed.TeamSyncListener;
import unnamed.ProductBatchValidator;

/**
 * 同步管理器通用任务 Runnable，通过 mode 字段区分执行模式：
 * mode=0: 一键覆盖同步
 * mode=1: 主动轮次隔离检查
 * mode=2: 增量合并商品批次保存
 * 其他: 推送团队元数据到云端
 */
public final class ParseSyncTask implements Runnable {
    public final byte mode;
    public final ParseSyncManager syncManager;
    /**
     * Holds a TeamSyncListener for mode 0, a ParseSyncManager.LocalRoundIsolationCallback for mode 1, a
     * LinkedHashMap of batches for mode 2, and a Team otherwise; a mismatch fails with
     * ClassCastException when run() casts it.
     */
    public final Object primary;   // meaning depends on mode
    /**
     * Holds the team id string for modes 0 and 1, a MergeState for mode 2, and a SyncCallback
     * otherwise, whatever the constructor parameter is called.
     */
    public final Object secondary; // meaning depends on mode

    // 通用构造：mode 由调用方指定
    public ParseSyncTask(ParseSyncManager syncManager, Object callback, Object teamId, byte mode) {
        this.mode = mode;
        this.syncManager = syncManager;
        this.primary = callback;
        this.secondary = teamId;
    }

    // mode=1: 主动轮次隔离检查
    public ParseSyncTask(ParseSyncManager syncManager, String teamId, ParseSyncManager.LocalRoundIsolationCallback callback) {
        this.mode = 1;
        this.syncManager = syncManager;
        this.secondary = teamId;
        this.primary = callback;
    }

    @Override
    public void run() {
        // Every value other than 0, 1 or 2, negative bytes included, falls through to the team
        // metadata push.
        switch (mode) {
            case 0:
                executeDoOverwrite();
                break;
            case 1:
                executeProactiveIsolationCheck();
                break;
            case 2:
                executeMergeWorker();
                break;
            default:
                executePushTeamToCloud();
                break;
        }
    }

    /** mode=1: 主动轮次隔离检查 */
    private void executeProactiveIsolationCheck() {
        String teamId = (String) this.secondary;
        ParseSyncManager.LocalRoundIsolationCallback callback = (ParseSyncManager.LocalRoundIsolationCallback) this.primary;
        int isolated = 0;
        try {
            // No listener is passed here, unlike the overwrite path, which passes its
            // TeamSyncListener.
            ParseSyncManager.RoundIsolationResult isoResult = syncManager.isolateLocalRoundBeforeUpload(null, teamId);
            isolated = isoResult.isolatedCount;
        } catch (Exception e) {
            Log.w("ParseSyncManager", "主动轮次隔离检查失败（忽略）: " + e.getMessage());
        }
        // onDone is always called, with 0 when the isolation check threw.
        callback.onDone(isolated);
    }

    /** mode=2: mergeProductBatchesIncremental 逐条商品批次保存 */
    private void executeMergeWorker() {
        LinkedHashMap<String, BatchRecord> entries = (LinkedHashMap<String, BatchRecord>) this.primary;
        ParseSyncManager.MergeState state = (ParseSyncManager.MergeState) this.secondary;
        // Batches are saved in the map's insertion order, each with its own key, and a failure on
        // one does not stop the rest.
        for (java.util.Map.Entry<String, BatchRecord> entry : entries.entrySet()) {
            BatchRecord pb = entry.getValue();
            try {
                syncManager.saveSingleBatch(pb, state, entry.getKey());
            } catch (Exception e) {
                android.util.Log.w("ParseSyncManager",
                        "mergeProductBatchesIncremental: save failed for id=" + pb.getId()
                                + " barcode=" + pb.getBarcode(), e);
                // A failed batch is still marked processed in the shared state, but only when its
                // id is positive, so a failed batch with id 0 or below stays unmarked.
                if (pb.getId() > 0) {
                    state.processedKeys.add(pb.getId());
                }
            }
        }
    }

    /** mode=0: 执行一键覆盖同步 */
    private void executeDoOverwrite() {
        TeamSyncListener cb = (TeamSyncListener) this.primary;
        String tid = (String) this.secondary;
        ParseManager pm = ParseManager.getInstance();
        boolean isAdmin = false;
        boolean uploadStarted = false;

        // The slot check sits outside the try, so a refused slot resets the syncing fields here
        // and returns without running the finally block or releasing a slot it never got.
        if (!pm.tryAcquireRequestSlot()) {
            syncManager.syncing = false;
            syncManager.syncStartTime = 0L;
            cb.onError(syncManager.context.getString(R.string.sync_err_max_connections));
            return;
        }
        try {
            // 只有管理员才能执行覆盖操作
            isAdmin = syncManager.isCurrentUserAdmin(tid);
            // Returning from inside the try still runs finally, which clears syncing and releases
            // the request slot.
            if (!isAdmin) {
                cb.onError(syncManager.context.getString(R.string.sync_err_admin_only_overwrite));
                return;
            }

            // 覆写前主动本地批次隔离检查
            ParseSyncManager.RoundIsolationResult isoResult = syncManager.isolateLocalRoundBeforeUpload(null, tid);
            cb.onProgress(1, 10, syncManager.context.getString(R.string.sync_progress_prepare_overwrite));

            // 通过 getTeamById 获取当前真实邀请码
            String currentInviteCode = null;
            // Failing to read the current invite code is not fatal: it stays null, and the clear
            // request then omits the preserve flags.
            try {
                HashMap<String, Object> getParamsOuter = new HashMap<>();
                getParamsOuter.put("teamId", tid);
                getParamsOuter.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                getParamsOuter.put("requireAuth", Boolean.TRUE);
                String userId = PreferencesHelper.getPreferences(syncManager.context).getString("user_id", null);
                if (userId != null) getParamsOuter.put("userId", userId);
                @SuppressWarnings("unchecked")
                HashMap<String, Object> result = (HashMap<String, Object>) syncManager.callCloudFunctionForResult("getTeamById", tid, getParamsOuter);
                if (result != null && result.containsKey("inviteCode")) {
                    currentInviteCode = (String) result.get("inviteCode");
                }
            } catch (Exception ex) {
                // 获取失败时不保留邀请码
                currentInviteCode = null;
            }

            cb.onProgress(2, 10, syncManager.context.getString(R.string.sync_progress_clearing_cloud));
            // The token is unique per team and millisecond, for example "overwrite_" + tid + "_" +
            // current millis; it is sent as requestId here and passed again to startOverwrite and
            // confirmOverwrite.
            String lockToken = "overwrite_" + tid + "_" + System.currentTimeMillis();
            HashMap<String, Object> clearParams = new HashMap<>();
            clearParams.put("teamId", tid);
            clearParams.put("requestId", lockToken);
            clearParams.put("deviceId", pm.getOrCreateDeviceId());
            clearParams.put("isAdmin", true);
            if (currentInviteCode != null) {
                clearParams.put("preserveInviteCode", true);
                clearParams.put("currentInviteCode", currentInviteCode);
            }
            Map<String, Object> clearResponseRaw = syncManager.callCloudFunction("overwriteCloudData", clearParams, tid, null);
            // The overwrite continues only when success is exactly Boolean.TRUE; otherwise no
            // further step runs except the cleanup in finally.
            if (clearResponseRaw != null && Boolean.TRUE.equals(clearResponseRaw.get("success"))) {
                // 云端返回新邀请码时，同步更新本地邀请码
                if (clearResponseRaw.containsKey("teamInfo")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> teamInfo = (Map<String, Object>) clearResponseRaw.get("teamInfo");
                    if (teamInfo != null && teamInfo.containsKey("inviteCode")) {
                        String newInviteCode = (String) teamInfo.get("inviteCode");
                        Team localTeam = syncManager.database.teamDao().findById(tid);
                        // The local team is written only when the returned invite code differs
                        // from the stored one.
                        if (localTeam != null && !newInviteCode.equals(localTeam.getInviteCode())) {
                            localTeam.setInviteCode(newInviteCode);
                            syncManager.database.teamDao().updateTeam(localTeam);
                        }
                    }
                }

                syncManager.startOverwrite(lockToken, tid, cb);

                cb.onProgress(3, 10, syncManager.context.getString(R.string.sync_progress_cloud_cleared_uploading));

                Team tm2 = syncManager.database.teamDao().findById(tid);
                if (tm2 == null) {
                    // This ParseException reaches the catch below, which releases the overwrite
                    // lock and reports it with the overwrite error message.
                    throw new ParseException(ParseException.OBJECT_NOT_FOUND, "找不到本地团队数据");
                }
                cb.onProgress(4, 10, syncManager.context.getString(R.string.sync_progress_verifying_team));

                // 确定上传者显示名称
                String adminTeamName;
                // A member with a non-empty display name yields the resolved name; no user, no
                // member or an empty name yields "管理员", which is then replaced by "团队: " plus the
                // team name, while any exception leaves plain "管理员".
                try {
                    String userId = syncManager.getUserId();
                    if (userId != null && !TextUtils.isEmpty(userId)) {
                        TeamMember tmListData = syncManager.database.teamMemberDao().findMember(userId, tid);
                        adminTeamName = (tmListData != null && !TextUtils.isEmpty(tmListData.getDisplayName()))
                                ? FutureBridge.resolveDisplayName(syncManager.database.teamMemberDao(), tmListData) : "管理员";
                    } else {
                        adminTeamName = "管理员";
                    }
                    if ("管理员".equals(adminTeamName)) {
                        adminTeamName = "团队: " + tm2.getName();
                    }
                } catch (Exception ex) {
                    adminTeamName = "管理员";
                }
                String uploaderName = "管理员";
                if (adminTeamName != null && !adminTeamName.isEmpty()) {
                    uploaderName = adminTeamName;
                }

                cb.onProgress(5, 10, syncManager.context.getString(R.string.sync_progress_preparing_upload_data));

                String adminDeviceId = ParseManager.getInstance().getOrCreateDeviceId();

                // 获取本地团队下所有批次数据
                List<BatchRecord> localBatches = syncManager.database.getProductBatchDao().getByTeamId(tid);

                // 隔离失败时按修改时间过滤
                if (isoResult.failed) {
                    long cutoff = isoResult.boundaryMs;
                    if (cutoff > 0) {
                        localBatches = ParseSyncManager.filterModifiedSince(cutoff, localBatches);
                    }
                }

                java.util.List<BatchRecord> batchesToUpload = new ArrayList<>();
                // A batch whose team id differs from tid is reassigned and saved locally before it
                // is queued for upload.
                for (BatchRecord pb : localBatches) {
                    if (!tid.equals(pb.getTeamId())) {
                        pb.setTeamId(tid);
                        syncManager.database.getProductBatchDao().updateItem(pb);
                    }
                    batchesToUpload.add(pb);
                }

                // 数据质量检测：检查 expirationDate 和区域字段缺失情况（不阻止同步，仅记录）
                {
                    int totalCount = batchesToUpload.size();
                    // Counts batches that fail the completeness filter, for example 10 batches
                    // with 7 complete gives 3; this only logs a warning and never blocks the
                    // upload.
                    int missingCount = totalCount - ProductBatchValidator.validateBatches(new ArrayList<>(batchesToUpload)).size();
                    if (missingCount > 0) {
                        Log.w("ParseSyncManager", String.format(
                            "【数据质量】云端上传校验: %d/%d 条记录缺少 expirationDate 或 area，当前兼容模式仍会上传，建议补全后重新同步",
                            missingCount, totalCount));
                    }
                }

                // 过滤出可上传的批次
                java.util.List<BatchRecord> validBatchesToUpload = ProductBatchValidator.filterValidBatches(new ArrayList<>(batchesToUpload));

                cb.onProgress(6, 10, syncManager.context.getString(R.string.sync_progress_uploading_batches_plain));
                // With nothing to upload, the overwrite is confirmed and its lock released right
                // away, and success is reported without an upload.
                if (validBatchesToUpload.isEmpty()) {
                    syncManager.confirmOverwrite(tid, lockToken, adminDeviceId);
                    syncManager.releaseOverwriteLock(tid, adminDeviceId);
                    cb.onSuccess();
                } else {
                    // 标记上传已开始，finally 中不再释放同步状态
                    uploadStarted = true;
                    syncManager.uploadBatchesToTeam(validBatchesToUpload, tid, true, adminDeviceId, uploaderName, null, new ParseSyncManager$5(syncManager, cb, tid, lockToken, adminDeviceId, pm));
                }
            }

        } catch (ParseException e) {
            // Both catch blocks release the overwrite lock whichever step failed, including a
            // failure before the lock token was sent.
            String adminDeviceId = ParseManager.getInstance().getOrCreateDeviceId();
            syncManager.releaseOverwriteLock(tid, adminDeviceId);
            cb.onError(syncManager.context.getString(R.string.sync_err_overwrite_fmt, new Object[]{e.getMessage()}));
        } catch (Exception e) {
            syncManager.releaseOverwriteLock(tid, ParseManager.getInstance().getOrCreateDeviceId());
            cb.onError(syncManager.context.getString(R.string.sync_err_unknown_fmt, new Object[]{e.getMessage()}));
        } finally {
            // 只有在未启动上传的情况下才释放同步状态
            if (!uploadStarted) {
                syncManager.syncing = false;
                syncManager.syncStartTime = 0L;
                pm.releaseRequestSlot();
            }
        }
    }

    /** 其他 mode: 将团队元数据写入云端（不存在时新建） */
    private void executePushTeamToCloud() {
        InviteSession team = (InviteSession) this.primary;
        ParseSyncManager.SyncCallback callback = (ParseSyncManager.SyncCallback) this.secondary;
        try {
            // 覆写团队元数据
            ParseQuery<TeamParse> teamQuery = ParseQuery.getQuery(TeamParse.class);
            teamQuery.whereEqualTo("teamId", team.getTeamId());
            ParseObject parseTeam;
            try {
                parseTeam = teamQuery.getFirst();
                parseTeam.put("name", team.getName());
                parseTeam.put("inviteCode", team.getInviteCode());
                parseTeam.put("createdBy", team.getCreatedBy());
                parseTeam.put("creationDate", team.getCreationDate());
            } catch (ParseException e) {
                // Only OBJECT_NOT_FOUND leads to a new cloud object built from the local team; any
                // other query error is rethrown to the outer catch and reported through onError.
                if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                    parseTeam = TeamParse.fromTeam(team);
                } else {
                    throw e;
                }
            }
            // The save is synchronous, so onSuccess is called only after the write has completed.
            parseTeam.save();
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(syncManager.context.getString(R.string.sync_err_unknown_fmt, new Object[]{e.getMessage()}));
        }
    }
}
