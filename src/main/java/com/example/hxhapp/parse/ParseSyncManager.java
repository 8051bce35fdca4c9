/*
 * Moves product batch records between the local database and Parse cloud functions, along a
 * personal backup path and a team path. Work runs on one single-thread executor or on ad hoc
 * threads, and starters and running tasks share the volatile syncing, syncStartTime, cancelled and
 * cancelMessage fields. A start is refused while syncing is set, unless the flag is more than ten
 * minutes old. Team download pages cloud batches, keys them by barcode, dates and area, merges
 * them against local rows held in a MergeState, and writes each page in a transaction. Uploads are
 * cut into chunks cached on disk so that unsent chunks can be resent, and offline requests go to
 * an offline queue.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.ArchiveRecord;
import unnamed.BackgroundTask;
import unnamed.BatchDeleteCallback;
import unnamed.BatchRecord;
import unnamed.BatchSaveCallback;
import unnamed.BatchSyncTask;
import unnamed.Checks;
import unnamed.DatabaseQueries;
import unnamed.EntryMerger;
import unnamed.ExceptionUtil;
import unnamed.InviteSession;
import unnamed.PersonalSyncTask;
import unnamed.PreferencesHelper;
import unnamed.Product;
import unnamed.ProductBatchDao;
import unnamed.ProductBatchLookup;
import unnamed.ProductBatchValidator;
import unnamed.ProductDao;
import unnamed.ProductDaoImpl;
import unnamed.RecoveryCodeStore;
import unnamed.RoundRepository;
import unnamed.Flow;
import unnamed.QueueEntryFilter;
import unnamed.SyncTask;
import unnamed.TaskExecutor2;
import unnamed.TaskRunnable4;
import unnamed.BatchQuery;
import unnamed.TeamMember;
import unnamed.TeamRoundPreferences;
import unnamed.SyncResultCallback;
import unnamed.TeamSyncListener;
import unnamed.TransactionBlock;

public class ParseSyncManager {

    private static final String TAG = "ParseSyncManager";

    public static ParseSyncManager instance;
    public final Context context;
    public final AppDatabase database;

    /**
     * Single worker thread, so tasks submitted here run one at a time in submission order. Team
     * sync, personal sync, single-batch upload and team-info upload tasks therefore queue behind
     * each other rather than overlapping.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Guard flag. The start methods set it on the caller's thread before queuing a task, and
     * performTeamSync's exits or resetSyncState clear it. Together with syncStartTime it lets
     * expireStaleSync drop a flag that has stayed set for more than ten minutes.
     */
    public volatile boolean syncing = false;
    public long syncStartTime = 0;

    public final VersionManager versionManager;

    /**
     * Disk cache of upload chunks. uploadBatchesInChunks writes request metadata and chunk files
     * into it, and retryQueuedUploads reads whatever is left in it to resend.
     */
    public final ChunkUploadStore chunkUploadStore;

    /**
     * Cooperative cancel. requestCancel sets these two fields, but running work stops only when it
     * next reaches checkCancelled, which throws SyncCancelledException carrying cancelMessage.
     */
    public volatile boolean cancelled = false;
    public volatile String cancelMessage = "";

    private ParseSyncManager(Context context) {
        // The application context is kept instead of the caller's, so this long-lived singleton
        // does not hold on to an activity or service context.
        this.context = context.getApplicationContext();
        this.database = AppDatabase.getInstance(context);
        this.versionManager = VersionManager.getInstance(context);
        this.chunkUploadStore = new ChunkUploadStore(context);
    }

    /**
     * Synchronized lazy singleton. The context passed on the first call builds the instance, and
     * contexts passed on later calls are ignored.
     */
    public static synchronized ParseSyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new ParseSyncManager(context);
        }
        return instance;
    }

    /**
     * Lookup state for one team download, built once by buildMergeState and reused for every page.
     * byCompositeKey maps a batch key plus a normalized area to a record. byBatchKey maps the
     * batch key alone to the last record stored for it. processedKeys collects the local ids that
     * merging or saving touched.
     */
    public static class MergeState {
        public final String teamId;
        public final boolean isAdmin;
        public final ProductDao batchRepository;
        public final Map<String, BatchRecord> byCompositeKey;
        public final Map<String, BatchRecord> byBatchKey;
        public final HashSet<Long> processedKeys = new HashSet<>();

        public MergeState(String teamId, boolean isAdmin,
                          ProductDao batchRepository,
                          Map<String, BatchRecord> byCompositeKey,
                          Map<String, BatchRecord> byBatchKey) {
            this.teamId = teamId;
            this.isAdmin = isAdmin;
            this.batchRepository = batchRepository;
            this.byCompositeKey = byCompositeKey;
            this.byBatchKey = byBatchKey;
        }
    }

    public interface SyncProgressCallback {
        void onProgress(int progress, int total, String message);

        /**
         * Default no-op, so implementers who ignore round isolation need only the other three
         * methods. isolateLocalRoundBeforeUpload calls it only when at least one record was
         * isolated.
         */
        default void onRoundIsolated(int isolatedCount) {
        }

        void onSuccess();

        void onError(String message);
    }

    /**
     * Cloud view of the current round. A null snapshot id or null time text becomes an empty
     * string, so callers can test them with TextUtils.isEmpty without a null check.
     */
    public static class RoundBoundaryInfo {
        public final long boundaryMs;
        public final String snapshotId;
        public final String boundaryTimeText;

        public RoundBoundaryInfo(long boundaryMs, String snapshotId, String boundaryTimeText) {
            this.boundaryMs = boundaryMs;
            this.snapshotId = snapshotId == null ? "" : snapshotId;
            this.boundaryTimeText = boundaryTimeText == null ? "" : boundaryTimeText;
        }
    }

    /**
     * Result of isolateLocalRoundBeforeUpload. failed is true only when isolation threw after a
     * boundary had been found; boundaryMs then still holds that boundary and isolatedCount is 0.
     */
    public static class RoundIsolationResult {
        public final int isolatedCount;
        public final long boundaryMs;
        public final boolean failed;

        public RoundIsolationResult(int isolatedCount, long boundaryMs, boolean failed) {
            this.isolatedCount = isolatedCount;
            this.boundaryMs = boundaryMs;
            this.failed = failed;
        }
    }

    public static class SyncCancelledException extends Exception {
        public SyncCancelledException(String message) {
            super(message);
        }
    }

    public interface SyncCallback {
        void onSuccess();
        void onError(String message);
    }

    public interface DataCleanCallback {
        void onSuccess(int cleanedCount, String message);
        void onError(String message);
    }

    public interface RoundStatusCallback {
        void onResult(long boundaryMs);
        void onError(String message);
    }

    public static class BatchUploadTaskInfo {
        public String requestId;
        public String status;
        public int recordCount;
        public int totalChunks;
        public int uploadedChunks;
        public long createdAt;
        public long updatedAt;
    }

    public interface BatchUploadHistoryCallback {
        void onSuccess(List<BatchUploadTaskInfo> tasks);
        void onError(String message);
    }

    /**
     * Accepts a record only when both barcode and product name contain a non-whitespace character.
     * For example, a barcode of "  " fails even though it is not empty.
     */
    public static boolean isValidBatch(BatchRecord b) {
        return b != null
                && b.getBarcode() != null && !b.getBarcode().trim().isEmpty()
                && b.getProductName() != null && !b.getProductName().trim().isEmpty();
    }

    /**
     * Isolates local team records older than the current round before an upload. The boundary is
     * resolved from local preferences and archive records and from the cloud round status, and the
     * later of the two is used. When no boundary exists, it returns a zero, non-failed result
     * without touching anything.
     */
    public final RoundIsolationResult isolateLocalRoundBeforeUpload(SyncProgressCallback callback, String teamId) {
        if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(teamId)) {
            return new RoundIsolationResult(0, 0, false);
        }
        long localBoundary;
        if (context != null && !TextUtils.isEmpty(teamId)) {
            SharedPreferences roundPrefs = TeamRoundPreferences.getPrefs(context);
            long savedBoundary = roundPrefs.getLong("team_round_boundary_ms_" + teamId, 0L);
            // A saved round boundary wins. The pending cutoff is read only when the saved value is
            // zero or negative, and Math.max clamps any negative stored value to 0.
            localBoundary = Math.max(0, savedBoundary <= 0
                    ? roundPrefs.getLong("product_batch_round_pending_cutoff_" + teamId, 0L)
                    : savedBoundary);
        } else {
            localBoundary = 0;
        }
        // With no boundary in preferences, falls back to the first team archive record that
        // carries a positive cutoff. A database error here is only logged and leaves the boundary
        // at 0.
        if (localBoundary <= 0) {
            try {
                AppDatabase db = AppDatabase.getInstance(context);
                ProductBatchDao batchDao = db.getProductBatchDao();
                ProductDaoImpl teamBoxDao = db.getProductDao();
                Context appContext = context != null ? context.getApplicationContext() : null;
                List<ArchiveRecord> boxes = teamBoxDao.getArchiveRecords("TEAM", teamId == null ? "" : teamId.trim());
                if (boxes != null) {
                    for (ArchiveRecord box : boxes) {
                        if (box != null && box.cutoffMs > 0) {
                            localBoundary = box.cutoffMs;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "读取本地旧批次切割点失败: " + e.getMessage());
            }
        }

        RoundBoundaryInfo cloudBoundary;
        // Asks the cloud for the round status. roundStartedAtMs is preferred over boundaryMs, and
        // boundarySaveTime over boundaryTimeText. A null result becomes an empty boundary, while a
        // thrown error sets cloudBoundary to null so that only local values are used below.
        try {
            HashMap<String, Object> boundaryParams = new HashMap<>();
            boundaryParams.put("teamId", teamId);
            boundaryParams.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
            Map<String, Object> boundaryResult = callCloudFunction("getProductBatchRoundStatus", boundaryParams, teamId, null);
            if (boundaryResult == null) {
                cloudBoundary = new RoundBoundaryInfo(0L, "", "");
            } else {
                long boundaryValue = getLongValue("roundStartedAtMs", boundaryResult);
                if (boundaryValue <= 0) {
                    boundaryValue = getLongValue("boundaryMs", boundaryResult);
                }
                Object snapshotObj = boundaryResult.get("snapshotId");
                String snapshotId = snapshotObj != null ? String.valueOf(snapshotObj) : "";
                Object boundarySaveTimeObj = boundaryResult.get("boundarySaveTime");
                if (boundarySaveTimeObj == null) {
                    boundarySaveTimeObj = boundaryResult.get("boundaryTimeText");
                }
                String boundaryText = boundarySaveTimeObj != null ? String.valueOf(boundarySaveTimeObj) : "";
                cloudBoundary = new RoundBoundaryInfo(Math.max(0, boundaryValue), snapshotId, boundaryText);
            }
        } catch (Exception e) {
            Log.w(TAG, "查询云端轮次边界失败（回退本地记录）: " + e.getMessage());
            cloudBoundary = null;
        }

        // The later of the cloud and local boundaries is used. Example: local 1000 and cloud 2500
        // give 2500. A cloud failure together with a local value of 0 gives 0, and the method
        // returns without isolating anything.
        long boundaryMs = Math.max(cloudBoundary != null ? cloudBoundary.boundaryMs : 0, localBoundary);
        if (boundaryMs <= 0) {
            return new RoundIsolationResult(0, 0, false);
        }

        // Snapshot id and boundary text prefer the cloud values and fall back to the values last
        // saved for this team, so an unreachable server still reuses the previous round's labels.
        String snapshotId = cloudBoundary != null && !TextUtils.isEmpty(cloudBoundary.snapshotId)
                ? cloudBoundary.snapshotId
                : (context != null && !TextUtils.isEmpty(teamId)
                ? TeamRoundPreferences.getPrefs(context).getString("team_round_cloud_snapshot_" + teamId, "")
                : "");
        String boundaryText = cloudBoundary != null && !TextUtils.isEmpty(cloudBoundary.boundaryTimeText)
                ? cloudBoundary.boundaryTimeText
                : (context != null && !TextUtils.isEmpty(teamId)
                ? TeamRoundPreferences.getPrefs(context).getString("team_round_boundary_text_" + teamId, "")
                : "");
        String defaultName = context.getString(R.string.round_default_label,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(boundaryMs)));

        // Records before the boundary are isolated first. Only after that succeeds are the
        // boundary and labels saved and the pending cutoff cleared, so if isolation throws, the
        // pending cutoff stays for the next attempt and the result is marked failed.
        try {
            RoundRepository roundRepo = new RoundRepository(context);
            int isolated = roundRepo.isolateBefore("TEAM", teamId != null ? teamId.trim() : "", defaultName, boundaryMs, snapshotId, "upload_guard", boundaryText).recordCount;
            TeamRoundPreferences.saveRoundBoundary(context, teamId, boundaryMs, snapshotId, defaultName, boundaryText);
            TeamRoundPreferences.clearPendingCutoff(context, teamId);
            if (isolated > 0 && callback != null) {
                callback.onRoundIsolated(isolated);
            }
            return new RoundIsolationResult(isolated, boundaryMs, false);
        } catch (Exception e) {
            Log.e(TAG, "上传前自动隔离本机旧批次失败: " + e.getMessage(), e);
            return new RoundIsolationResult(0, boundaryMs, true);
        }
    }

    private static final String PREF_PERSONAL_SYNC_ENABLED = "personal_notification_sync_enabled";

    public static void setPersonalSyncEnabled(Context context, boolean enabled) {
        PreferencesHelper.get(context.getApplicationContext())
                .edit()
                .putBoolean(PREF_PERSONAL_SYNC_ENABLED, enabled)
                .apply();
    }

    /**
     * A non-empty owner (team or identity) always syncs. Only the ownerless personal path consults
     * the personal switch, which defaults to enabled when it was never set.
     */
    public final boolean isSyncEnabled(String ownerId) {
        if (!TextUtils.isEmpty(ownerId)) {
            return true; // 团队/身份同步不受个人通知开关影响
        }
        return isPersonalSyncEnabled(context);
    }

    public static boolean isPersonalSyncEnabled(Context context) {
        return PreferencesHelper.get(context.getApplicationContext()).getBoolean(PREF_PERSONAL_SYNC_ENABLED, true);
    }

    /**
     * Only the initialization check runs on the caller's thread. Unlike the team starters, this
     * method neither checks nor sets the syncing flag before queuing its task.
     */
    public final void syncPersonalCloud(SyncCallback callback) {
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        executor.execute(new PersonalSyncTask(this, callback, (byte) 1));
    }

    /** 从云端拉取 without a team: the device's personal cloud rows come into the local list. */
    public final void pullPersonalProducts(SyncCallback callback) {
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        executor.execute(new PersonalSyncTask(this, callback, (byte) 2));
    }

    public final void syncPersonal(SyncCallback callback) {
        syncPersonalBatches(callback);
    }

    public final void syncTeam(String teamId, TeamSyncListener listener) {
        startTeamSyncAsync(teamId, listener);
    }

    /** Team sync started from the team screen; its end is reported as a message. */
    public final void syncTeam(String teamId, String userId, boolean isNewTeam, final SyncResultCallback callback) {
        startTeamSync(teamId, userId, isNewTeam, new SyncProgressCallback() {
            @Override
            public void onProgress(int progress, int total, String message) {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(context.getString(R.string.team_sync_done));
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public final void refreshState() {
        expireStaleSync();
    }

    public final void syncWithProgress(SyncProgressCallback callback, String teamId) {
        performTeamSync(callback, teamId);
    }

    public final Object callTeamFunction(String functionName, String teamId, HashMap<String, Object> params) throws ParseException {
        return callCloudFunctionForResult(functionName, teamId, params);
    }

    public final Map<String, Object> pushPersonalRecords(List<BatchRecord> batches, boolean fullSync) throws ParseException {
        return syncPersonalProducts(batches, fullSync);
    }

    public final void handleSyncError(Exception error) {
        enqueuePersonalSyncIfOffline(error);
    }

    public final void syncPersonalBatches(SyncCallback callback) {
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        // A disabled personal switch is reported as success, so a disabled sync is treated as
        // having nothing to do.
        if (!isSyncEnabled("")) {
            callback.onSuccess();
            return;
        }
        if (TextUtils.isEmpty("")) {
            executor.execute(new PersonalSyncTask(this, callback, (byte) 0));
            return;
        }
        expireStaleSync();
        if (syncing) {
            callback.onError(context.getString(R.string.sync_err_sync_in_progress));
            return;
        }
        syncing = true;
        syncStartTime = System.currentTimeMillis();
        executor.execute(new ParseSyncRunnable(this, callback, (byte) 0));
    }

    /**
     * 个人端同步：按每片最多 100 条分片调用 syncPersonalProducts，
     * 全量同步时附带 syncId 与分片序号，每片都携带 DeviceSecret 与请求签名。
     */
    public final Map<String, Object> syncPersonalProducts(List<BatchRecord> batches, boolean fullSync) throws ParseException {
        // The chunk count rounds up and never drops below one, so an empty list still sends one
        // request with an empty products list. Example: 250 records give (250 + 99) / 100 = 3
        // chunks, covering indexes 0-99, 100-199 and 200-249.
        String deviceId = ParseManager.getInstance().getOrCreateDeviceId();
        List<BatchRecord> sourceBatches = batches != null ? batches : Collections.emptyList();
        int chunkSize = 100;
        int totalChunks = Math.max(1, (sourceBatches.size() + chunkSize - 1) / chunkSize);
        // One syncId is shared by every chunk of a full sync, together with the chunk index, the
        // count and a final-chunk flag. Incremental syncs send none of these chunk fields.
        String syncId = fullSync ? UUID.randomUUID().toString() : null;

        List<Object> allResults = new ArrayList<>();
        Map<String, Object> finalResp = new HashMap<>();

        for (int chunkIndex = 0; chunkIndex < totalChunks; chunkIndex++) {
            int start = chunkIndex * chunkSize;
            int end = Math.min(sourceBatches.size(), start + chunkSize);
            List<Map<String, Object>> chunkProducts = new ArrayList<>();

            for (int i = start; i < end; i++) {
                // Each text field is cut to a fixed maximum length, and null strings get the
                // default listed beside them. Shelf life and quantity pass through String.valueOf,
                // so they are never null and their default is never used.
                BatchRecord b = sourceBatches.get(i);
                Map<String, Object> item = new HashMap<>();
                item.put("localId", b.getLocalId());
                item.put("barcode", truncateOrDefault(50, b.getBarcode(), ""));
                item.put("productName", truncateOrDefault(200, b.getProductName(), ""));
                item.put("manufactureDate", truncateOrDefault(10, b.getManufactureDate(), ""));
                item.put("expirationDate", truncateOrDefault(10, b.getExpirationDate(), ""));
                item.put("shelfLife", truncateOrDefault(20, String.valueOf(b.getShelfLife()), ""));
                item.put("shelfLifeUnit", truncateOrDefault(10, b.getShelfLifeUnit(), "天"));
                item.put("returnable", truncateOrDefault(100, b.getReturnable(), "否"));
                item.put("quantity", truncateOrDefault(10, String.valueOf(b.getQuantity()), ""));
                item.put("area", truncateOrDefault(50, b.getArea(), ""));
                item.put("category", truncateOrDefault(50, b.getCategory(), ""));
                item.put("saveTime", truncateOrDefault(20, b.getSaveTime(), "常温"));
                item.put("note", truncateOrDefault(500, b.getNote(), ""));
                item.put("isChecked", b.isChecked());
                item.put("isDeleted", b.isDeleted());
                item.put("version", b.getVersion());
                chunkProducts.add(item);
            }

            HashMap<String, Object> payload = new HashMap<>();
            payload.put("products", chunkProducts);
            payload.put("deviceId", deviceId);
            payload.put("fullSync", fullSync);
            if (fullSync) {
                payload.put("syncId", syncId);
                payload.put("chunkIndex", chunkIndex);
                payload.put("chunkCount", totalChunks);
                payload.put("isFinalChunk", chunkIndex == totalChunks - 1);
            }

            // 附带 DeviceSecret
            String secret = PersonalDeviceSecret.getOrCreateSecret(context);
            // attachSignature runs only after every field, the secret included, is in the payload.
            // It runs again for every chunk because each chunk builds a new payload map.
            payload.put("deviceSecret", secret);
            RequestSigner.attachSignature(context, payload);

            // Calls ParseCloud directly rather than through callCloudFunction, so this path has no
            // session check, no userId fill-in and no session-error retry.
            Map<String, Object> resp = ParseCloud.callFunction("syncPersonalProducts", payload);
            finalResp = resp;
            // Any chunk without success true aborts with a ParseException that names the 1-based
            // chunk number; chunks already sent are not rolled back. A recovery code in any
            // successful response is stored, so the code from the last chunk that returned one
            // wins.
            if (resp != null && Boolean.TRUE.equals(resp.get("success"))) {
                if (resp.get("recoveryCode") instanceof String) {
                    RecoveryCodeStore.save(context, (String) resp.get("recoveryCode"));
                }
                Object partRes = resp.get("results");
                if (partRes instanceof List) {
                    allResults.addAll((List<?>) partRes);
                }
            } else {
                throw new ParseException(-1, "个人同步第 " + (chunkIndex + 1) + " 块失败");
            }
        }

        // Returns the last chunk's response, with its results replaced by the results gathered
        // from all chunks in order.
        finalResp.put("results", allResults);
        return finalResp;
    }

    /**
     * Only null gets the default; an empty string is returned as is. Example: max 10 and
     * "abcdefghijkl" give "abcdefghij".
     */
    public static String truncateOrDefault(int max, String val, String def) {
        if (val == null) return def;
        if (val.length() <= max) return val;
        return val.substring(0, max);
    }

    public final void startPersonalSyncAsync(String barcode, String productName, TeamSyncListener listener) {
        // Runs on a new thread instead of the shared executor, so this work is not serialized with
        // the other sync tasks.
        new Thread(new BackgroundTask(this, barcode, productName, listener, (byte) 12)).start();
    }

    /**
     * Prefers the stored user_id and falls back to the current Parse user's username. The result
     * can be null when neither exists.
     */
    public final String getUserId() {
        String userId = PreferencesHelper.get(context).getString("user_id", null);
        if ((userId == null || userId.isEmpty()) && ParseUser.getCurrentUser() != null) {
            userId = ParseUser.getCurrentUser().getUsername();
        }
        return userId;
    }

    public final void syncInBackground(String teamId, String androidId, String teamId2, SyncCallback callback) {
        new Thread(new TaskRunnable4(this, teamId, androidId, teamId2, callback, (byte) 2)).start();
    }

    public final void syncTeamProducts(SyncProgressCallback progressCallback, String teamId) {
        if (!ParseManager.getInstance().initialized) {
            progressCallback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        // Stale expiry runs before the in-progress test, so a flag stuck for more than ten minutes
        // cannot block syncing forever. The flag is set before queuing, so a second call made
        // right away is rejected.
        expireStaleSync();
        if (syncing) {
            progressCallback.onError(context.getString(R.string.sync_err_sync_in_progress));
            return;
        }
        syncing = true;
        syncStartTime = System.currentTimeMillis();
        executor.execute(new SyncTask(this, progressCallback, teamId, (byte) 1));
    }

    public final void startTeamSync(String teamId, String userId, boolean isNewTeam, SyncProgressCallback callback) {
        // isSyncEnabled returns true for any non-empty teamId, so this early success happens only
        // for an empty teamId.
        if (!isSyncEnabled(teamId)) {
            callback.onSuccess();
            return;
        }
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        expireStaleSync();
        if (syncing) {
            callback.onError(context.getString(R.string.sync_err_sync_in_progress));
            return;
        }
        cancelled = false;
        cancelMessage = "";
        syncing = true;
        syncStartTime = System.currentTimeMillis();
        executor.execute(new TeamSyncTask(this, callback, teamId, isNewTeam, userId));
    }

    /**
     * Checks initialization and the team id, then marks syncing and queues the task. It does not
     * call expireStaleSync or look at the current flag first.
     */
    public final void startTeamSyncAsync(String teamId, TeamSyncListener listener) {
        if (!ParseManager.getInstance().initialized) {
            listener.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        if (teamId == null || teamId.isEmpty()) {
            listener.onError(context.getString(R.string.sync_err_team_id_required_cancelled));
            return;
        }
        syncing = true;
        syncStartTime = System.currentTimeMillis();
        executor.execute(new ParseSyncTask(this, listener, teamId, (byte) 0));
    }

    /**
     * 团队同步主流程：修正本地 teamId、拉取团队信息、拉取成员、分页拉取商品批次并合并到本地。
     */
    public final void performTeamSync(SyncProgressCallback callback, String teamId) {
        // Each of these three pre-checks clears syncing and syncStartTime itself, because it
        // returns before the try block whose finally normally does that.
        if (!NetworkMonitor.getInstance(context).isNetworkAvailable()) {
            syncing = false;
            syncStartTime = 0L;
            callback.onError(context.getString(R.string.sync_err_network_unavailable));
            return;
        }
        ParseManager parseManager = ParseManager.getInstance();
        if (!parseManager.isServerReachable(4000)) {
            syncing = false;
            syncStartTime = 0L;
            callback.onError(context.getString(R.string.sync_err_cloud_unreachable));
            return;
        }
        // A connection slot is taken only after both reachability checks pass. The finally block
        // below releases it on every exit from the try, cancellation included.
        if (!parseManager.tryAcquireConnection()) {
            syncing = false;
            syncStartTime = 0L;
            callback.onError(context.getString(R.string.sync_err_max_connections));
            return;
        }
        try {
            // checkCancelled between steps and after each page means requestCancel takes effect
            // only at these points.
            checkCancelled();
            // 步骤1: 修正本地批次的 teamId
            callback.onProgress(1, 6, context.getString(R.string.sync_progress_fixing_local_team_id));
            fixLocalTeamId(callback, teamId);
            checkCancelled();
            // 步骤2: 拉取团队基础信息
            callback.onProgress(2, 6, context.getString(R.string.sync_progress_downloading_team));
            // Failures in fetching team info are swallowed, so a missing or failing getTeamById
            // does not stop the batch download. Name, team id and invite code come from the
            // server. Last sync time, owner, creation time, description and creator are copied
            // from the local row so the upsert does not blank them.
            try {
                HashMap<String, Object> teamParams = new HashMap<>();
                teamParams.put("teamId", teamId);
                teamParams.put("deviceId", parseManager.getOrCreateDeviceId());
                teamParams.put("requireAuth", Boolean.TRUE);
                Map<String, Object> serverTeam = callCloudFunction("getTeamById", teamParams, teamId,
                        PreferencesHelper.get(context).getString("user_id", ""));
                if (serverTeam != null && serverTeam.containsKey("teamId")) {
                    InviteSession remoteTeam = new InviteSession();
                    remoteTeam.setTeamId((String) serverTeam.get("teamId"));
                    remoteTeam.setName((String) serverTeam.get("name"));
                    remoteTeam.setInviteCode((String) serverTeam.get("inviteCode"));
                    InviteSession localTeam = database.getTeamMemberDao().findById(teamId);
                    if (localTeam != null) {
                        remoteTeam.setLastSyncTime(localTeam.getLastSyncTime());
                        remoteTeam.setOwnerId(localTeam.getOwnerId());
                        remoteTeam.setCreatedAt(localTeam.getCreatedAt());
                        remoteTeam.setDescription(localTeam.getDescription());
                        remoteTeam.setCreatedBy(localTeam.getCreatedBy());
                    }
                    database.getTeamMemberDao().upsert(remoteTeam);
                }
            } catch (Exception ignored) {
            }
            checkCancelled();
            // 步骤3: 团队成员（成员列表目前不从云端拉取）
            callback.onProgress(3, 6, context.getString(R.string.sync_progress_downloading_members));
            ArrayList<TeamMember> cloudMembers = new ArrayList<>();
            if (!cloudMembers.isEmpty()) {
                database.getRoundSnapshotDao().deleteByTeamId(teamId);
                Flow memberDao = database.getRoundSnapshotDao();
                memberDao.insertAll(cloudMembers.toArray(new TeamMember[0]));
            }
            checkCancelled();
            // 步骤4: 分页拉取商品批次并合并
            callback.onProgress(4, 6, context.getString(R.string.sync_progress_downloading_batches));
            SyncProgressCallback mergeProgress = new SyncProgressCallback() {
                @Override
                public void onProgress(int current, int total, String message) {
                    callback.onProgress(current, total, message);
                }

                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            };
            // cursor is null before the first request and after any page without nextCursor.
            // firstPage lets the first request go out without a cursor, and any later iteration
            // with a null cursor stops. totalCount keeps the first total the server reports, and
            // -1 means none was reported.
            String pageError = null;
            Long cursor = null;
            MergeState mergeState = null;
            boolean firstPage = true;
            boolean hasMore = true;
            int totalCount = -1;
            int totalDownloaded = 0;

            while (hasMore) {
                String currentUserId = PreferencesHelper.get(context).getString("user_id", "");
                String deviceId = ParseManager.getInstance().getOrCreateDeviceId();
                HashMap<String, Object> p = new HashMap<>();
                p.put("teamId", teamId);
                // Pages hold up to 500 records, newest createdAt first. showDeleted all makes
                // soft-deleted rows come down too, so their deleted state is merged into local
                // records.
                p.put("limit", 500);
                p.put("deviceId", deviceId);
                p.put("userId", currentUserId);
                p.put("sortBy", "createdAt");
                p.put("sortOrder", "desc");
                HashMap<String, Object> filters = new HashMap<>();
                filters.put("showDeleted", "all");
                p.put("filters", filters);

                if (cursor != null) {
                    p.put("cursor", cursor);
                } else if (!firstPage) {
                    break;
                }

                try {
                    Map<String, Object> result = callCloudFunction("getProductBatchesForTeam", p, teamId, currentUserId);
                    List<?> batches = (List<?>) result.get("batches");
                    Number totalCountNum = (Number) result.get("totalCount");
                    if (totalCountNum != null && totalCount < 0) {
                        totalCount = totalCountNum.intValue();
                    }
                    // A missing nextCursor ends the loop, but only after the current page has been
                    // merged.
                    Number nextCursorNum = (Number) result.get("nextCursor");
                    if (nextCursorNum != null) {
                        cursor = nextCursorNum.longValue();
                    } else {
                        cursor = null;
                        hasMore = false;
                    }

                    if (batches != null && !batches.isEmpty()) {
                        ArrayList<ProductBatchParse> pageObjects = new ArrayList<>();
                        for (Object entry : batches) {
                            Map<?, ?> raw = (Map<?, ?>) entry;
                            ProductBatchParse pb = new ProductBatchParse();
                            // 单条字段映射出错时保留已映射的字段
                            try {
                                Object objectId = raw.get("objectId");
                                if (objectId instanceof String) {
                                    pb.setObjectId((String) objectId);
                                }
                                Object barcode = raw.get("barcode");
                                if (barcode != null) {
                                    pb.put("barcode", String.valueOf(barcode));
                                }
                                Object productName = raw.get("productName");
                                if (productName != null) {
                                    pb.put("productName", String.valueOf(productName));
                                }
                                Object manufactureDate = raw.get("manufactureDate");
                                if (manufactureDate != null) {
                                    pb.put("manufactureDate", String.valueOf(manufactureDate));
                                }
                                // Numeric shelfLife and quantity are stored as ints and anything
                                // else as its string form, so toLocal may see either type for
                                // these fields.
                                Object shelfLife = raw.get("shelfLife");
                                if (shelfLife != null) {
                                    if (shelfLife instanceof Number) {
                                        pb.put("shelfLife", ((Number) shelfLife).intValue());
                                    } else {
                                        pb.put("shelfLife", String.valueOf(shelfLife));
                                    }
                                }
                                Object shelfLifeUnit = raw.get("shelfLifeUnit");
                                if (shelfLifeUnit != null) {
                                    pb.put("shelfLifeUnit", String.valueOf(shelfLifeUnit));
                                }
                                Object expirationDate = raw.get("expirationDate");
                                if (expirationDate != null) {
                                    pb.put("expirationDate", String.valueOf(expirationDate));
                                }
                                Object returnable = raw.get("returnable");
                                if (returnable != null) {
                                    pb.put("returnable", String.valueOf(returnable));
                                }
                                Object area = raw.get("area");
                                if (area != null) {
                                    pb.put("area", String.valueOf(area));
                                }
                                Object category = raw.get("category");
                                if (category != null) {
                                    pb.put("category", String.valueOf(category));
                                }
                                Object saveTime = raw.get("saveTime");
                                if (saveTime != null) {
                                    pb.put("saveTime", String.valueOf(saveTime));
                                }
                                Object note = raw.get("note");
                                if (note != null) {
                                    pb.put("note", String.valueOf(note));
                                }
                                Object batchTeamId = raw.get("teamId");
                                if (batchTeamId != null) {
                                    pb.put("teamId", String.valueOf(batchTeamId));
                                }
                                Object uploaderRole = raw.get("uploaderRole");
                                if (uploaderRole != null) {
                                    pb.put("uploaderRole", String.valueOf(uploaderRole));
                                }
                                Object uploaderName = raw.get("uploaderName");
                                if (uploaderName != null) {
                                    pb.put("uploaderName", String.valueOf(uploaderName));
                                }
                                Object quantity = raw.get("quantity");
                                if (quantity != null) {
                                    if (quantity instanceof Number) {
                                        pb.put("quantity", ((Number) quantity).intValue());
                                    } else {
                                        pb.put("quantity", String.valueOf(quantity));
                                    }
                                }
                                Object localKey = raw.get("localKey");
                                Object localId = raw.get("localId");
                                if (localKey != null) {
                                    pb.put("localKey", String.valueOf(localKey));
                                }
                                // 纯数字的 localKey 优先作为 localId
                                if (localKey != null) {
                                    String keyText = String.valueOf(localKey).trim();
                                    if (keyText.matches("-?\\d+")) {
                                        try {
                                            localId = Long.parseLong(keyText);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                // Example: localKey "42" makes localId 42 whatever the raw localId
                                // was. localKey "k7" leaves the raw localId in place. A raw string
                                // that does not parse as a long is dropped, so no localId is set.
                                if (localId != null) {
                                    if (localId instanceof Number) {
                                        pb.put("localId", ((Number) localId).longValue());
                                    } else {
                                        try {
                                            pb.put("localId", Long.parseLong(String.valueOf(localId)));
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                // Boolean flags are copied only when the value is a real Boolean;
                                // a string such as "true" is ignored.
                                Object isChecked = raw.get("isChecked");
                                if (isChecked instanceof Boolean) {
                                    pb.put("isChecked", (Boolean) isChecked);
                                }
                                Object canReturn = raw.get("canReturn");
                                if (canReturn instanceof Boolean) {
                                    pb.put("canReturn", (Boolean) canReturn);
                                }
                                Object isDeleted = raw.get("isDeleted");
                                if (isDeleted instanceof Boolean) {
                                    pb.put("isDeleted", (Boolean) isDeleted);
                                }
                                Object deletedBy = raw.get("deletedBy");
                                if (deletedBy != null) {
                                    pb.put("deletedBy", String.valueOf(deletedBy));
                                }
                            } catch (Exception ignored) {
                            }
                            // The object is kept even when mapping threw partway, so it reaches
                            // validation with whatever fields were set before the error.
                            pageObjects.add(pb);
                        }

                        // Records whose identity fails validation, or whose conversion throws, are
                        // left out of the merge. They are still counted in totalDownloaded below,
                        // which keeps the count-based stop in line with the server's total.
                        ArrayList<ProductBatchParse> validObjects = new ArrayList<>();
                        for (ProductBatchParse pb : pageObjects) {
                            try {
                                if (ProductBatchValidator.validateIdentity(pb.toLocal()).valid) {
                                    validObjects.add(pb);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Built lazily on the first non-empty page. Local deduplication in
                        // buildMergeState therefore runs only when the cloud returned at least one
                        // batch, and then only once for the whole download.
                        if (mergeState == null) {
                            mergeState = buildMergeState(teamId);
                        }
                        if (!validObjects.isEmpty()) {
                            mergeBatchPage(mergeState, validObjects, mergeProgress, totalDownloaded, totalCount);
                        }
                        totalDownloaded += pageObjects.size();
                        // Example: a reported total of 1200 stops after pages of 500, 500 and 200,
                        // even if a cursor was returned. A total of 0 or -1 never triggers this
                        // stop.
                        if (totalCount > 0 && totalDownloaded >= totalCount) {
                            hasMore = false;
                        }
                        checkCancelled();
                    } else if (cursor == null) {
                        break;
                    }
                } catch (Exception e) {
                    pageError = e.getMessage();
                    break;
                }
                firstPage = false;
            }

            if (pageError != null) {
                throw new ParseException(-1, "下载商品批次分页失败，已停止合并: " + pageError);
            }
            // The cancel check comes before the refresh broadcast and onSuccess, so a cancel
            // requested during the last page is reported as an error instead of a success.
            checkCancelled();
            Intent intent = new Intent("com.example.hxhapp.ACTION_DATA_REFRESHED");
            intent.putExtra("teamId", teamId);
            context.sendBroadcast(intent);
            callback.onSuccess();
        } catch (SyncCancelledException e) {
            callback.onError(e.getMessage());
        } catch (Exception e) {
            callback.onError(context.getString(R.string.sync_err_unknown_fmt, e.getMessage()));
        } finally {
            syncing = false;
            syncStartTime = 0L;
            parseManager.releaseConnection();
        }
    }

    /**
     * Resends chunk files left on disk by earlier uploadBatchesInChunks calls. A request directory
     * is picked up only when its metadata.json exists and reads without an IOException; otherwise
     * the directory is skipped and left in place.
     */
    public final void retryQueuedUploads(SyncProgressCallback progressCallback) throws SyncCancelledException, ParseException {
        ChunkUploadStore store = this.chunkUploadStore;
        File rootDir = store.queueDir;
        TaskExecutor2 json = store.gson;
        File[] requestDirs = rootDir.listFiles(new QueueEntryFilter((byte) 0));
        // Returns without a cancel check when no request directories are queued.
        if (requestDirs == null || requestDirs.length <= 0) {
            return;
        }
        checkCancelled();
        File[] pendingDirs = store.queueDir.listFiles(new QueueEntryFilter((byte) 0));
        ArrayList<ChunkUploadStore.QueuedRequestMetadata> pending = new ArrayList<>();
        if (pendingDirs != null) {
            for (File dir : pendingDirs) {
                try {
                    File metadataFile = new File(dir, "metadata.json");
                    if (metadataFile.exists()) {
                        String text = ChunkUploadStore.readFile(metadataFile);
                        ChunkUploadStore.QueuedRequestMetadata metadata = (ChunkUploadStore.QueuedRequestMetadata) json.fromJson(text,
                                ChunkUploadStore.QueuedRequestMetadata.class);
                        if (metadata != null) {
                            pending.add(metadata);
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        }
        for (ChunkUploadStore.QueuedRequestMetadata metadata : pending) {
            File requestDir = store.requestDir(metadata.requestId);
            List<Integer> chunkIndices;
            if (!requestDir.exists()) {
                chunkIndices = Collections.emptyList();
            } else {
                // Chunk indexes are parsed from chunk_N.json names and sorted numerically, so
                // chunks go out in order. A name whose middle part is not a number is sent as
                // index 0. Example: chunk_10.json and chunk_2.json are sent as 2, then 10.
                File[] chunkFiles = requestDir.listFiles(new ChunkUploadStore$2(store));
                ArrayList<Integer> indices = new ArrayList<>();
                if (chunkFiles != null) {
                    for (File chunkFile : chunkFiles) {
                        String name = chunkFile.getName();
                        int index = 0;
                        try {
                            index = Integer.parseInt(name.replace("chunk_", "").replace(".json", ""));
                        } catch (Exception ignored) {
                        }
                        indices.add(index);
                    }
                    Collections.sort(indices);
                }
                chunkIndices = indices;
            }
            // A request that has metadata but no chunk files left had every chunk accepted, so its
            // directory is simply removed.
            if (chunkIndices.isEmpty()) {
                ChunkUploadStore.deleteRecursively(store.requestDir(metadata.requestId));
                continue;
            }
            int uploaded = 0;
            // Each chunk is resent with its original index and the metadata's totalChunks. It is
            // deleted only after enqueueBatchUploadChunk returns, so an interrupted retry resumes
            // from the first unsent chunk.
            for (Integer chunkIndex : chunkIndices) {
                int index = chunkIndex;
                checkCancelled();
                List<?> records;
                try {
                    records = (List<?>) json.fromJsonType(ChunkUploadStore.readFile(new File(store.requestDir(metadata.requestId),
                            ChunkUploadStore.chunkFileName(index))), store.chunkListType);
                } catch (IOException e) {
                    // An unreadable chunk file aborts the whole retry. Files for chunks not yet
                    // sent, including this one, stay on disk.
                    throw new ParseException(-1, "读取待重试分块失败: " + e.getMessage());
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("teamId", metadata.teamId);
                params.put("deviceId", metadata.deviceId);
                params.put("requestId", metadata.requestId);
                params.put("uploaderName", metadata.uploaderName);
                params.put("uploaderId", metadata.uploaderId != null ? metadata.uploaderId : "");
                params.put("isAdmin", metadata.isAdmin);
                params.put("uploaderRole", metadata.uploaderRole);
                params.put("chunkIndex", chunkIndex);
                params.put("totalChunks", metadata.totalChunks);
                params.put("records", records);
                callCloudFunctionVoid("enqueueBatchUploadChunk", metadata.teamId, params);
                File uploadedChunk = new File(store.requestDir(metadata.requestId), ChunkUploadStore.chunkFileName(index));
                if (uploadedChunk.exists()) {
                    uploadedChunk.delete();
                }
                uploaded++;
                // Progress counts only the chunks resent in this pass against the original total.
                // Example: with 5 chunks and only chunk_3 and chunk_4 left, it reports 1/5 and
                // then 2/5.
                progressCallback.onProgress(uploaded, metadata.totalChunks,
                        context.getString(R.string.sync_auto_retry_upload_fmt, uploaded, metadata.totalChunks));
                checkCancelled();
            }
            ChunkUploadStore.deleteRecursively(store.requestDir(metadata.requestId));
        }
    }

    /**
     * Splits batches into chunks of 1000 and enqueues each with enqueueBatchUploadChunk, keeping a
     * disk copy until the server accepts it. Failures are reported through callback.onError and
     * the method returns; only cancellation is thrown.
     */
    public final void uploadBatchesInChunks(List<BatchRecord> batches, String teamId, boolean isAdmin, String deviceId,
                                            String uploaderName, String uploaderId, SyncProgressCallback callback) throws SyncCancelledException {
        ChunkUploadStore store = this.chunkUploadStore;
        // An empty list succeeds at once, so chunks still queued from earlier runs are not retried
        // on this call.
        if (batches.isEmpty()) {
            callback.onSuccess();
            return;
        }
        checkCancelled();
        // 先补传上次未完成的分块
        try {
            // Chunks left from earlier runs go first. If any of them fails, the new upload does
            // not start.
            retryQueuedUploads(callback);
        } catch (ParseException e) {
            callback.onError(e.getMessage());
            return;
        }
        // The request id joins the current millisecond time with a random suffix from 0 to 999.
        // Example: 2500 records give ceil(2.5) = 3 chunks, with indexes 0, 1 and 2 holding 1000,
        // 1000 and 500 records.
        String requestId = "queued_" + System.currentTimeMillis() + "_" + new Random().nextInt(1000);
        int totalChunks = (int) Math.ceil(batches.size() / 1000.0);
        String uploaderRole = isAdmin ? "管理员" : "队员";
        ChunkUploadStore.QueuedRequestMetadata metadata = new ChunkUploadStore.QueuedRequestMetadata(requestId, teamId, isAdmin,
                deviceId, uploaderName, uploaderId, uploaderRole, totalChunks);
        try {
            // Metadata is written before any chunk, so retryQueuedUploads can rebuild the request
            // parameters for any chunk left behind.
            store.initRequestDir(requestId, metadata);
        } catch (IOException e) {
            callback.onError(context.getString(R.string.sync_err_create_chunk_cache_fmt, e.getMessage()));
            return;
        }
        int start = 0;
        int chunkIndex = 0;
        while (start < batches.size()) {
            checkCancelled();
            int next = start + 1000;
            int end = Math.min(next, batches.size());
            ArrayList<HashMap<String, Object>> records = new ArrayList<>();
            // Each record gets uploader and team fields on top of toCloudMap's, so the teamId
            // argument overrides each record's own teamId.
            for (; start < end; start++) {
                HashMap<String, Object> record = toCloudMap(batches.get(start));
                record.put("uploaderName", uploaderName);
                record.put("uploaderRole", uploaderRole);
                record.put("isAdmin", isAdmin);
                record.put("teamId", teamId);
                records.add(record);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("deviceId", deviceId);
            params.put("requestId", requestId);
            params.put("uploaderName", uploaderName);
            params.put("uploaderId", uploaderId != null ? uploaderId : "");
            params.put("isAdmin", isAdmin);
            params.put("uploaderRole", uploaderRole);
            params.put("chunkIndex", chunkIndex);
            params.put("totalChunks", totalChunks);
            params.put("allowStaleRoundUpload", Boolean.FALSE);
            params.put("records", records);
            // 先落盘缓存分块，上传成功后再删除
            try {
                // The chunk is written to disk before the network call. A missing request
                // directory counts as a cache failure and aborts before anything is sent for this
                // chunk.
                if (!TextUtils.isEmpty(requestId)) {
                    File requestDir = store.requestDir(requestId);
                    if (!requestDir.exists()) {
                        throw new IOException("Chunk directory missing for request ".concat(requestId));
                    }
                    ChunkUploadStore.writeFile(new File(requestDir, ChunkUploadStore.chunkFileName(chunkIndex)), store.gson.toJson(records));
                }
            } catch (IOException e) {
                callback.onError(context.getString(R.string.sync_err_cache_chunks_fmt, e.getMessage()));
                return;
            }
            // When an enqueue fails, the chunk file and metadata stay on disk, which lets the next
            // call's retryQueuedUploads resend the chunk. Earlier chunks of this request were
            // already accepted.
            try {
                callCloudFunctionVoid("enqueueBatchUploadChunk", teamId, params);
                File chunkFile = new File(store.requestDir(requestId), ChunkUploadStore.chunkFileName(chunkIndex));
                if (chunkFile.exists()) {
                    chunkFile.delete();
                }
            } catch (ParseException e) {
                callback.onError(context.getString(R.string.sync_err_enqueue_upload_fmt, e.getMessage()));
                return;
            }
            chunkIndex++;
            callback.onProgress(chunkIndex, totalChunks, context.getString(R.string.sync_upload_chunk_submitted_fmt, chunkIndex, totalChunks));
            // Pauses 100 ms between chunks. An interrupt sets the thread's interrupt flag again
            // and ends the upload with an error.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                callback.onError(context.getString(R.string.sync_err_upload_aborted_fmt, e.getMessage()));
                return;
            }
            checkCancelled();
            // start already equals end after the inner loop. Setting it to next differs only for
            // the last chunk, where next overshoots the list size and ends the loop.
            start = next;
        }
        // Success is reported once every chunk is enqueued. The cache directory is removed
        // afterwards, and queue processing is triggered asynchronously; a failure there is only
        // logged and does not change the result.
        callback.onSuccess();
        ChunkUploadStore.deleteRecursively(store.requestDir(requestId));
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("async", Boolean.TRUE);
            callCloudFunctionVoid("processBatchUploadQueue", teamId, params);
        } catch (ParseException e) {
            Log.w(TAG, "触发云端队列处理失败: " + e.getMessage());
        }
    }

    public final void resetSyncState() {
        syncing = false;
        syncStartTime = 0L;
        cancelled = false;
        cancelMessage = "";
    }

    /**
     * Sets the flag and message only. A blank message is replaced by the generic cancelled string,
     * and nothing is interrupted.
     */
    public final void requestCancel(String message) {
        cancelled = true;
        cancelMessage = TextUtils.isEmpty(message) ? context.getString(R.string.sync_cancelled) : message;
    }

    public final void checkCancelled() throws SyncCancelledException {
        if (cancelled) {
            throw new SyncCancelledException(TextUtils.isEmpty(cancelMessage) ? context.getString(R.string.sync_cancelled) : cancelMessage);
        }
    }

    /**
     * Resets all sync state once the flag is more than 10 * 60 * 1000 = 600000 ms old. Example: a
     * sync that started 11 minutes ago and never cleared its flag is reset.
     */
    public final void expireStaleSync() {
        if (syncing && syncStartTime > 0 && System.currentTimeMillis() - syncStartTime > 10 * 60 * 1000L) {
            resetSyncState();
        }
    }

    /**
     * A local member row for the current user decides by its role. Without one, the stored
     * is_admin flag counts only when the stored current team matches teamId. A blank teamId is
     * never admin.
     */
    public final boolean isCurrentUserAdmin(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            return false;
        }
        String androidId = getUserId();
        if (!TextUtils.isEmpty(androidId)) {
            TeamMember member = database.getRoundSnapshotDao().findMember(androidId, teamId);
            if (member != null) {
                return "管理员".equals(member.getRole());
            }
        }
        SharedPreferences prefs = PreferencesHelper.get(context);
        if (teamId.equals(prefs.getString("current_team_id", ""))) {
            return prefs.getBoolean("is_admin", false);
        }
        return false;
    }

    /**
     * Does nothing when a Parse user is already current. Otherwise it tries a temporary session
     * for the stored user id, and throws a ParseException when there is no id or no session can be
     * made.
     */
    public final void ensureSession(String teamId) throws ParseException {
        if (ParseUser.getCurrentUser() == null) {
            String userId = getUserId();
            if (userId != null && !userId.isEmpty()) {
                if (!ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                    ExceptionUtil.throwParseException(209, "无法建立有效的用户会话，请重新登录");
                }
            } else {
                ExceptionUtil.throwParseException(209, "没有有效的用户会话，请重新登录");
            }
        }
    }

    /**
     * Makes sure there is a session, fills in the user id, signs the params and calls the cloud
     * function. The caller's params map is modified in place.
     */
    public final Map<String, Object> callCloudFunction(String functionName, Map<String, Object> params, String teamId, String userId) throws ParseException {
        ensureSession(teamId);
        if (userId == null || userId.isEmpty()) {
            userId = getUserId();
        }
        // A caller-supplied userId key is never overwritten; the id is filled in only when the key
        // is absent and an id is known.
        if (userId != null && !userId.isEmpty() && !params.containsKey("userId")) {
            params.put("userId", userId);
        }
        RequestSigner.attachSignature(context, params);
        try {
            return ParseCloud.callFunction(functionName, params);
        } catch (ParseException e) {
            // On a session error the temporary session is set up again, the params are signed
            // again and the call is retried once. A second failure, or any other error, propagates
            // to the caller.
            if (SessionManager.isSessionError(e) && ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                RequestSigner.attachSignature(context, params);
                return ParseCloud.callFunction(functionName, params);
            }
            throw e;
        }
    }

    /**
     * Same session and retry rules as callCloudFunction, except that the id always comes from
     * getUserId and the result is discarded.
     */
    public final void callCloudFunctionVoid(String functionName, String teamId, Map<String, Object> params) throws ParseException {
        ensureSession(teamId);
        String userId = getUserId();
        if (userId != null && !userId.isEmpty() && !params.containsKey("userId")) {
            params.put("userId", userId);
        }
        RequestSigner.attachSignature(context, params);
        try {
            ParseCloud.callFunction(functionName, params);
        } catch (ParseException e) {
            if (SessionManager.isSessionError(e) && ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                RequestSigner.attachSignature(context, params);
                ParseCloud.callFunction(functionName, params);
                return;
            }
            throw e;
        }
    }

    /**
     * Same as callCloudFunction, but returns the raw result without assuming it is a map.
     */
    public final Object callCloudFunctionForResult(String functionName, String teamId, Map<String, Object> params) throws ParseException {
        ensureSession(teamId);
        String userId = getUserId();
        if (userId != null && !userId.isEmpty() && !params.containsKey("userId")) {
            params.put("userId", userId);
        }
        RequestSigner.attachSignature(context, params);
        try {
            return ParseCloud.callFunction(functionName, params);
        } catch (ParseException e) {
            if (SessionManager.isSessionError(e) && ParseManager.getInstance().ensureTempUserSession(teamId, userId)) {
                RequestSigner.attachSignature(context, params);
                return ParseCloud.callFunction(functionName, params);
            }
            throw e;
        }
    }

    /**
     * Returns the same list instance when the cutoff is 0 or less or the list is null or empty.
     * Otherwise it keeps only records modified strictly after the cutoff; a null lastModified
     * counts as 0, so such records are dropped.
     */
    public static List<BatchRecord> filterModifiedSince(long cutoffMs, List<BatchRecord> batches) {
        if (batches == null || batches.isEmpty() || cutoffMs <= 0) {
            return batches;
        }
        List<BatchRecord> filtered = new ArrayList<>(batches.size());
        for (BatchRecord batch : batches) {
            long modifiedAt = batch.getLastModified() != null
                    ? batch.getLastModified().getTime()
                    : 0L;
            if (modifiedAt > cutoffMs) {
                filtered.add(batch);
            }
        }
        return filtered;
    }

    /**
     * Numbers are narrowed to long and anything else is parsed from its string form. A missing
     * key, an unparsable string or a null value gives 0. Example: "12" gives 12 and "abc" gives 0.
     */
    public static long getLongValue(String key, Map<String, Object> params) {
        if (!params.containsKey(key)) {
            return 0;
        }
        Object value = params.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Skips the call when either id is blank. Any error is swallowed, so callers get no signal
     * about whether the lock was released.
     */
    /** Starts the upload phase of a team overwrite: a cancel asked for before it no longer applies. */
    public final void startOverwrite(String lockToken, String teamId, TeamSyncListener listener) {
        cancelled = false;
        cancelMessage = "";
        Log.i(TAG, "覆盖上传开始: team=" + teamId + ", requestId=" + lockToken);
    }

    public final void releaseOverwriteLock(String teamId, String androidId) {
        if (teamId == null || teamId.isEmpty() || androidId == null || androidId.isEmpty()) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("deviceId", androidId);
            callCloudFunctionVoid("releaseTeamOverwriteLock", teamId, params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike releaseOverwriteLock there is no blank-id check. Any error is swallowed, so a failed
     * confirmation is invisible to callers.
     */
    public final void confirmOverwrite(String teamId, String requestId, String androidId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("requestId", requestId);
            params.put("deviceId", androidId);
            callCloudFunctionVoid("confirmOverwriteSuccess", teamId, params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Saves in groups of 500 and waits for each group before starting the next. Example: 1200
     * objects are saved as groups covering indexes 0-499, 500-999 and 1000-1199.
     */
    public static void saveAllInBatches(List<? extends ParseObject> records) throws ParseException {
        if (records.isEmpty()) return;
        final int BATCH_SIZE = 500;
        int totalSize = records.size();
        for (int i = 0; i < totalSize; i += BATCH_SIZE) {
            int endIndex = Math.min(i + BATCH_SIZE, totalSize);
            List<? extends ParseObject> batch = records.subList(i, endIndex);
            List<ParseException> saveErrors = new ArrayList<>();
            CountDownLatch latch = new CountDownLatch(batch.size());

            for (ParseObject obj : batch) {
                obj.saveInBackground(new BatchSaveCallback(saveErrors, latch));
            }

            try {
                // 为每个批次添加超时控制
                boolean completed = latch.await(60, TimeUnit.SECONDS);
                if (!completed) {
                    throw new ParseException(ParseException.TIMEOUT,
                            "保存操作超时，已保存: " + (i + batch.size()) + "/" + totalSize);
                }
                // Only the first collected error is thrown. Objects in the current group that did
                // save stay saved, as do all earlier groups.
                if (!saveErrors.isEmpty()) {
                    throw saveErrors.get(0);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ParseException(ParseException.OTHER_CAUSE,
                        "保存操作被中断: " + e.getMessage());
            }
        }
    }

    /**
     * Same grouping, timeout and error rules as saveAllInBatches, but each object is deleted in
     * the background.
     */
    public static void deleteAllInBatches(List<? extends ParseObject> records) throws ParseException {
        if (records.isEmpty()) return;
        final int BATCH_SIZE = 500;
        int totalSize = records.size();
        for (int i = 0; i < totalSize; i += BATCH_SIZE) {
            int endIndex = Math.min(i + BATCH_SIZE, totalSize);
            List<? extends ParseObject> batch = records.subList(i, endIndex);
            List<ParseException> deleteErrors = new ArrayList<>();
            CountDownLatch latch = new CountDownLatch(batch.size());

            for (ParseObject obj : batch) {
                obj.deleteInBackground(new BatchDeleteCallback(deleteErrors, latch, (byte) 28));
            }

            try {
                // 为每个批次添加超时控制
                boolean completed = latch.await(60, TimeUnit.SECONDS);
                if (!completed) {
                    throw new ParseException(ParseException.TIMEOUT,
                            "删除操作超时，已删除: " + (i + batch.size()) + "/" + totalSize);
                }
                if (!deleteErrors.isEmpty()) {
                    throw deleteErrors.get(0);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ParseException(ParseException.OTHER_CAUSE,
                        "删除操作被中断: " + e.getMessage());
            }
        }
    }

    /**
     * 将本地 BatchRecord 对象转换为可用于云函数调用的 Map。
     */
    public static HashMap<String, Object> toCloudMap(BatchRecord batch) {
        // Shelf life and quantity are sent as strings. compositeKey comes from
        // EntryMerger.buildDedupKey with no team override.
        HashMap<String, Object> parseMap = new HashMap<>();
        // 没有本地ID时，用条码与当前时间生成一个替代ID
        long effectiveLocalId = batch.getLocalId();
        // Example: a record without a local id gets the absolute hash of its barcode joined with
        // the current millisecond time, so the same record mapped twice gets two different ids.
        if (effectiveLocalId <= 0) {
            effectiveLocalId = Math.abs((batch.getBarcode() + System.currentTimeMillis()).hashCode());
        }
        parseMap.put("localId", effectiveLocalId);

        // objectId is sent only when it is non-blank, so new records carry no objectId key at all.
        if (batch.getObjectId() != null && !batch.getObjectId().trim().isEmpty()) {
            parseMap.put("objectId", batch.getObjectId());
        }
        parseMap.put("barcode", batch.getBarcode());
        parseMap.put("productName", batch.getProductName());
        parseMap.put("manufactureDate", batch.getManufactureDate());
        parseMap.put("shelfLife", String.valueOf(batch.getShelfLife()));
        parseMap.put("shelfLifeUnit", batch.getShelfLifeUnit());
        parseMap.put("expirationDate", batch.getExpirationDate());
        parseMap.put("returnable", batch.getReturnable());
        parseMap.put("quantity", String.valueOf(batch.getQuantity()));
        parseMap.put("area", batch.getArea());
        parseMap.put("category", batch.getCategory());
        parseMap.put("saveTime", batch.getSaveTime());
        parseMap.put("teamId", batch.getTeamId());
        parseMap.put("note", batch.getNote());
        parseMap.put("isChecked", batch.isChecked());

        parseMap.put("compositeKey", EntryMerger.buildDedupKey(batch, null));

        // 软删除字段：未删除时显式置为 null
        parseMap.put("isDeleted", batch.isDeleted());
        if (batch.isDeleted()) {
            parseMap.put("deletedBy", batch.getDeletedBy());
            parseMap.put("deletedAt", batch.getDeletedAt());
        } else {
            parseMap.put("deletedBy", null);
            parseMap.put("deletedAt", null);
        }

        return parseMap;
    }

    /**
     * Copies fields onto a Parse object, writing the manufacture date under both manufactureDate
     * and productionDate. Deleted state, uploader fields and version are not copied.
     */
    public static void fillParseObject(ProductBatchParse parse, BatchRecord batch) {
        parse.put("barcode", batch.getBarcode());
        parse.put("productName", batch.getProductName());
        parse.put("manufactureDate", batch.getManufactureDate());
        parse.put("shelfLife", String.valueOf(batch.getShelfLife()));
        parse.put("shelfLifeUnit", batch.getShelfLifeUnit());
        parse.put("expirationDate", batch.getExpirationDate());
        parse.put("returnable", batch.getReturnable());
        parse.put("quantity", String.valueOf(batch.getQuantity()));
        parse.put("area", batch.getArea());
        parse.put("category", batch.getCategory());
        parse.put("localId", batch.getLocalId());
        parse.put("saveTime", batch.getSaveTime());
        parse.put("isChecked", batch.isChecked());
        parse.put("productionDate", batch.getManufactureDate());
        parse.put("note", batch.getNote());
        parse.put("canReturn", batch.canReturn());
        parse.put("teamId", batch.getTeamId());
    }

    /**
     * 合并上传人信息：上传人名合并，任一方为管理员时角色为管理员。
     */
    public static void mergeUploaderInfo(BatchRecord target, BatchRecord source) {
        // A null target is ignored; source must be non-null whenever target is not. Example: roles
        // member and admin give admin. A member target with a blank source role keeps member.
        if (target == null) {
            return;
        }
        target.setUploaderName(EntryMerger.mergeUniqueValues(target.getUploaderName(), source.getUploaderName()));
        String targetRole = target.getUploaderRole();
        String sourceRole = source.getUploaderRole();
        if (!"管理员".equals(targetRole) && !"管理员".equals(sourceRole)) {
            if (sourceRole != null && !sourceRole.trim().isEmpty()) {
                target.setUploaderRole(sourceRole);
            }
        } else {
            target.setUploaderRole("管理员");
        }
    }

    /**
     * 按条码查到商品资料时，用资料中的商品名和可退标记生成新的批次记录。
     */
    public static BatchRecord applyProductInfo(BatchRecord batch, MergeState state, String area) {
        // Only admin states consult the catalog. buildMergeState always creates non-admin states,
        // so for merges started there the record is returned unchanged.
        if (state.isAdmin) {
            ProductDao productDao = state.batchRepository;
            String barcode = batch.getBarcode();
            Product product = ((ProductDaoImpl) productDao).findByBarcode(barcode);
            if (product != null) {
                // The copy takes the catalog's name and returnable values and keeps every other
                // field. A null area keeps the batch's own area.
                BatchRecord copy = new BatchRecord(batch.getBarcode(), product.productName, batch.getManufactureDate(),
                        String.valueOf(batch.getShelfLife()), batch.getShelfLifeUnit(), batch.getExpirationDate(),
                        product.returnable, String.valueOf(batch.getQuantity()), area == null ? batch.getArea() : area,
                        batch.getCategory());
                copy.setLocalId(batch.getLocalId());
                copy.setTeamId(batch.getTeamId());
                copy.setSaveTime(batch.getSaveTime());
                copy.setNote(batch.getNote());
                copy.setChecked(batch.isChecked());
                copy.setVersion(batch.getVersion());
                copy.setLastModified(batch.getLastModified());
                copy.setUploaderName(batch.getUploaderName());
                copy.setUploaderRole(batch.getUploaderRole());
                copy.setDeleted(batch.isDeleted());
                copy.setDeletedBy(batch.getDeletedBy());
                copy.setDeletedAt(batch.getDeletedAt());
                copy.setObjectId(batch.getObjectId());
                return copy;
            }
        }
        return batch;
    }

    /**
     * 批次键：条码（无条码时用商品名）+ 生产日期 + 到期日期。
     */
    public static String buildBatchKey(BatchRecord batch) {
        // Example: barcode "A1" with manufacture date "m" and expiry "e" gives "A1_m_e". With no
        // barcode and product name "Tea" the key is "name:Tea_m_e". Null dates become empty parts,
        // and a null record gives a fixed placeholder key.
        if (batch == null) {
            return "__EMPTY__";
        }
        String barcode = batch.getBarcode();
        if (barcode == null) {
            barcode = "";
        }
        if (barcode.isEmpty()) {
            String productName = batch.getProductName();
            barcode = "name:".concat(productName == null ? "" : productName);
        }
        String manufactureDate = batch.getManufactureDate();
        String expirationDate = batch.getExpirationDate();
        return barcode + "_" + (manufactureDate == null ? "" : manufactureDate) + "_"
                + (expirationDate != null ? expirationDate : "");
    }

    /**
     * Appends the area as normalized by EntryMerger. Example: "A1_m_e" and an area that normalizes
     * to "X" give "A1_m_e_X".
     */
    public static String buildCompositeKey(String batchKey, String area) {
        return batchKey + "_" + EntryMerger.normalizedLetters(area);
    }

    /**
     * Serializes the batches with format version 2 and a new up_ upload id. This is the payload
     * the offline queue stores for SYNC_PRODUCT_BATCHES.
     */
    public static String buildUploadPayload(List<?> batches) {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("v", 2);
        payload.put("uploadId", "up_" + UUID.randomUUID().toString());
        payload.put("batches", batches);
        return new TaskExecutor2((byte) 4).toJson(payload);
    }

    /**
     * 用合并后的批次替换缓存中同一批次键下的所有区域条目。
     */
    public static void putMergedBatch(BatchRecord batch, MergeState state, String batchKey) {
        // Every composite entry sharing the batch key is removed before the merged record is
        // stored under its current area. A batch whose area changed during merging therefore
        // leaves no stale entry under the old area.
        Map<String, BatchRecord> byCompositeKey = state.byCompositeKey;
        if (batch == null) {
            return;
        }
        String prefix = batchKey + "_";
        Iterator<Map.Entry<String, BatchRecord>> iterator = byCompositeKey.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().startsWith(prefix)) {
                iterator.remove();
            }
        }
        state.byBatchKey.put(batchKey, batch);
        byCompositeKey.put(buildCompositeKey(batchKey, batch.getArea()), batch);
    }

    /**
     * Merges one downloaded page against the cached local state, updating the cache record by
     * record, then persists one result per batch key in a single transaction. The downloaded and
     * totalCount arguments are accepted but not read here.
     */
    public final void mergeBatchPage(MergeState state, ArrayList<ProductBatchParse> page, SyncProgressCallback callback,
                                     int downloaded, int totalCount) {
        String teamId = state.teamId;
        if (page.isEmpty()) {
            return;
        }
        Map<String, BatchRecord> mergedByKey = new LinkedHashMap<>();
        for (int index = 0; index < page.size(); index++) {
            BatchRecord incoming = page.get(index).toLocal();
            // Records arriving without a team are assigned to the team being synced, so their keys
            // and saved rows belong to it.
            if (incoming.getTeamId() == null || incoming.getTeamId().isEmpty()) {
                incoming.setTeamId(teamId);
            }
            String batchKey = buildBatchKey(incoming);
            String compositeKey = buildCompositeKey(batchKey, incoming.getArea());
            // Lookup tries the exact batch-and-area entry first, then any local record with the
            // same batch key in another area; only when both miss is a new record built.
            BatchRecord existing = state.byCompositeKey.get(compositeKey);
            BatchRecord result;
            if (existing != null) {
                result = mergeWithExisting(existing, incoming, state, teamId);
            } else {
                BatchRecord sameBatch = state.byBatchKey.get(batchKey);
                if (sameBatch != null) {
                    result = mergeWithExisting(sameBatch, incoming, state, teamId);
                } else {
                    String productName = incoming.getProductName();
                    String returnable = incoming.getReturnable();
                    // A new record takes its product name and returnable value from the catalog
                    // only for admin states, and is then passed through applyProductInfo, which
                    // repeats that catalog lookup under the same condition.
                    if (state.isAdmin) {
                        Product product = ((ProductDaoImpl) state.batchRepository).findByBarcode(incoming.getBarcode());
                        if (product != null) {
                            productName = product.productName;
                            returnable = product.returnable;
                        }
                    }
                    BatchRecord created = new BatchRecord(incoming.getBarcode(), productName, incoming.getManufactureDate(),
                            String.valueOf(incoming.getShelfLife()), incoming.getShelfLifeUnit(), incoming.getExpirationDate(),
                            returnable, String.valueOf(incoming.getQuantity()), incoming.getArea(), incoming.getCategory());
                    created.setTeamId(teamId);
                    created.setSaveTime(incoming.getSaveTime());
                    created.setNote(incoming.getNote());
                    created.setChecked(incoming.isChecked());
                    created.setUploaderName(incoming.getUploaderName());
                    created.setUploaderRole(incoming.getUploaderRole());
                    created.setDeleted(incoming.isDeleted());
                    created.setDeletedBy(incoming.getDeletedBy());
                    created.setDeletedAt(incoming.getDeletedAt());
                    created.setVersion(incoming.getVersion());
                    created.setLastModified(incoming.getLastModified());
                    created.setObjectId(incoming.getObjectId());
                    mergeUploaderInfo(created, incoming);
                    result = applyProductInfo(created, state, created.getArea());
                }
            }
            // The cache is updated record by record, so a later record in the same page with the
            // same batch key merges into this result instead of the older local row.
            putMergedBatch(result, state, batchKey);
            if (result.getLocalId() > 0L) {
                state.processedKeys.add(result.getLocalId());
            }
            // mergedByKey keeps one record per batch key. A later duplicate in the page replaces
            // the value, while the LinkedHashMap keeps the key's first position.
            mergedByKey.put(batchKey, result);
        }
        if (!mergedByKey.isEmpty()) {
            database.runInTransaction(new TransactionBlock(new ParseSyncTask(this, mergedByKey, state, (byte) 2), (byte) 16));
        }
    }

    /**
     * A local id from the existing side survives when the merge result has none. Areas are
     * combined by EntryMerger, and uploader info from both sides is merged in. The team is forced
     * to the team being synced.
     */
    private static BatchRecord mergeWithExisting(BatchRecord existing, BatchRecord incoming, MergeState state, String teamId) {
        BatchRecord combined = EntryMerger.mergeEntries(existing, incoming);
        if (existing.getLocalId() > 0L && combined.getLocalId() <= 0L) {
            combined.setLocalId(existing.getLocalId());
        }
        String area = EntryMerger.sortedLetterKey(existing.getArea(), incoming.getArea());
        if (!TextUtils.isEmpty(area)) {
            combined.setArea(area);
        }
        mergeUploaderInfo(combined, existing);
        mergeUploaderInfo(combined, incoming);
        combined.setTeamId(teamId);
        return applyProductInfo(combined, state, combined.getArea());
    }

    /**
     * Before building the maps, deduplicates and saves the team's local rows, so the maps start
     * from one row per dedup key.
     */
    public final MergeState buildMergeState(String teamId) throws ParseException {
        if (teamId != null && !teamId.isEmpty()) {
            AppDatabase db = this.database;
            mergeAndSaveBatches(teamId, db.getProductBatchDao().getByTeamId(teamId));
            // Reread after deduplication so the maps reflect rows as saved. When two rows share a
            // batch key, byBatchKey keeps the last one read.
            List<BatchRecord> localBatches = (List<BatchRecord>) DatabaseQueries.query(db.getProductBatchDao().database, true, false,
                    new BatchQuery(teamId, (byte) 22));
            HashMap<String, BatchRecord> byCompositeKey = new HashMap<>();
            HashMap<String, BatchRecord> byBatchKey = new HashMap<>();
            for (BatchRecord batch : localBatches) {
                String batchKey = buildBatchKey(batch);
                byCompositeKey.put(buildCompositeKey(batchKey, batch.getArea()), batch);
                byBatchKey.put(batchKey, batch);
            }
            ProductDao productDao = db.getProductCatalogDao();
            // isAdmin is always false here, so merges started from this state never apply catalog
            // names or returnable values.
            return new MergeState(teamId, false, productDao, byCompositeKey, byBatchKey);
        }
        ExceptionUtil.throwParseException(102, "团队ID不能为空");
        return null;
    }

    /**
     * 保存单条合并后的批次到数据库并更新版本信息。
     *
     * @param mergedRecord 要保存的合并后批次
     * @param ctx          合并状态
     * @param compositeKey 此批次对应的批次键
     */
    public final void saveSingleBatch(BatchRecord mergedRecord, MergeState ctx, String compositeKey) {
        // Saves one merged record and keeps the cache and processed ids in step. The database is
        // searched by team, barcode, both dates and area, with the record's local id or -1 when it
        // has none.
        HashSet<Long> processedLocalIds = ctx.processedKeys;
        long localId = (mergedRecord.getLocalId() > 0) ? mergedRecord.getLocalId() : -1;
        ProductBatchDao batchDao = database.getProductBatchDao();

        // 按团队ID、条码、生产日期、到期日期和区域查找已有记录
        BatchRecord existingInDb = (BatchRecord) DatabaseQueries.query(batchDao.database, true, false,
                new ProductBatchLookup(mergedRecord.getTeamId(), mergedRecord.getBarcode(), mergedRecord.getManufactureDate(),
                        mergedRecord.getExpirationDate(), mergedRecord.getArea(), localId));

        // When a matching row exists, the two are merged and written under the found row's id. The
        // row under the record's own earlier id, if it had one, is deleted. The record is then
        // given the found id, so callers holding it see the surviving row.
        if (existingInDb != null) {
            long originalLocalId = mergedRecord.getLocalId();
            BatchRecord merged = EntryMerger.mergeEntries(existingInDb, mergedRecord);
            merged.setLocalId(existingInDb.getLocalId());
            String existingTeamId = merged.getTeamId();
            if (existingTeamId == null || existingTeamId.trim().isEmpty()) {
                merged.setTeamId(ctx.teamId);
            }
            database.getProductBatchDao().update(merged);
            if (originalLocalId > 0) {
                database.getProductBatchDao().deleteById(originalLocalId);
            }
            mergedRecord.setLocalId(existingInDb.getLocalId());
            versionManager.bumpVersion(merged);
            processedLocalIds.add(existingInDb.getLocalId());
            // 更新缓存映射为合并后的对象，确保后续同批次数据可复用
            putMergedBatch(merged, ctx, compositeKey);
            return;
        }
        // With no matching row but a local id, the record is updated in place.
        if (mergedRecord.getLocalId() > 0) {
            database.getProductBatchDao().update(mergedRecord);
            versionManager.bumpVersion(mergedRecord);
            processedLocalIds.add(mergedRecord.getLocalId());
            return;
        }
        // Otherwise it is inserted, and the new id is written back so later saves of the same
        // object take the update path.
        long newId = database.getProductBatchDao().insertAndGetId(mergedRecord);
        mergedRecord.setLocalId(newId);
        processedLocalIds.add(newId);
        versionManager.bumpVersion(mergedRecord);
    }

    /**
     * 按去重键合并重复批次：删除被合并掉的本地记录，保存合并结果，并把归属统一为 teamId。
     */
    public final ArrayList<BatchRecord> mergeAndSaveBatches(String teamId, List<BatchRecord> batches) {
        // Collapses records sharing a dedup key into one, deletes the rows that were merged away,
        // and saves the survivors under teamId. Null and empty input gives an empty list.
        if (batches == null || batches.isEmpty()) {
            return new ArrayList<>();
        }
        LinkedHashMap<String, BatchRecord> byKey = new LinkedHashMap<>();
        ArrayList<BatchRecord> duplicates = new ArrayList<>();
        HashSet<BatchRecord> mergedSet = new HashSet<>();
        for (BatchRecord batch : batches) {
            if (batch == null) {
                continue;
            }
            // Records without a dedup key get a key from their own hash, so they normally merge
            // with nothing.
            String key = EntryMerger.buildDedupKey(batch, teamId);
            if (key == null || key.isEmpty()) {
                key = "UNKEYED_" + batch.hashCode();
            }
            BatchRecord existing = byKey.get(key);
            if (existing == null) {
                byKey.put(key, batch);
                continue;
            }
            // Whichever record mergeEntries returns is kept and the other is marked as a
            // duplicate. Example: for A, B and C sharing a key, if merging A and B returns A then
            // B is a duplicate; if merging A and C then returns C, A becomes a duplicate and C is
            // kept.
            BatchRecord merged = EntryMerger.mergeEntries(existing, batch);
            mergedSet.add(merged);
            if (merged == existing) {
                duplicates.add(batch);
                continue;
            }
            duplicates.add(existing);
            byKey.put(key, merged);
        }
        ProductBatchDao batchDao = database.getProductBatchDao();
        // Only duplicates that already have a local row are deleted; a failed delete is ignored.
        for (BatchRecord duplicate : duplicates) {
            if (duplicate != null) {
                try {
                    if (duplicate.getLocalId() > 0L) {
                        batchDao.delete(duplicate);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        ArrayList<BatchRecord> result = new ArrayList<>();
        for (BatchRecord batch : byKey.values()) {
            if (batch == null) {
                continue;
            }
            // A survivor is written only when it came out of a merge or its team had to change.
            // Records without a local id are always inserted, and a failure is logged without
            // stopping the loop.
            boolean changed = mergedSet.contains(batch);
            if (teamId != null && !teamId.trim().isEmpty() && !teamId.equals(batch.getTeamId())) {
                batch.setTeamId(teamId);
                changed = true;
            }
            try {
                if (batch.getLocalId() > 0L && changed) {
                    batchDao.update(batch);
                } else if (batch.getLocalId() <= 0L) {
                    batchDao.insert(batch);
                }
            } catch (Exception e) {
                Log.w(TAG, "mergeAndSaveBatch: persist failed for " + batch.getBarcode(), e);
            }
            result.add(batch);
        }
        return result;
    }

    public final void uploadBatches(List<BatchRecord> batches, String teamId, SyncCallback callback) {
        if (batches.isEmpty()) {
            callback.onError(context.getString(R.string.sync_err_batch_list_empty));
            return;
        }
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        // The owner is taken from the first batch's team id, so a mixed list syncs entirely under
        // the first record's team.
        String ownerIdForSync = !batches.isEmpty() ? batches.get(0).getTeamId() : null;
        if (!isSyncEnabled(ownerIdForSync)) {
            callback.onSuccess();
            return;
        }
        // 无网络时进入离线队列
        if (!NetworkMonitor.getInstance(context).isNetworkAvailable()) {
            try {
                String payload = buildUploadPayload(batches);
                OfflineOperationQueue.timeoutExecutor(context)
                        .enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, payload, ownerIdForSync);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(context.getString(R.string.sync_err_save_offline_fmt, e.getMessage()));
            }
            return;
        }
        // An empty owner means a personal backup, which goes to the executor instead of the team
        // upload.
        if (TextUtils.isEmpty(ownerIdForSync)) {
            executor.execute(new SyncTask(this, batches, callback, (byte) 6));
            return;
        }
        // The uploader name falls back to the role label when no name is stored.
        SharedPreferences prefs = PreferencesHelper.get(context);
        boolean isAdminUser = prefs.getBoolean("is_admin", false);
        String userName = prefs.getString("user_name", "");
        if (TextUtils.isEmpty(userName)) {
            userName = isAdminUser ? "管理员" : "队员";
        }
        String androidId = ParseManager.getInstance().getOrCreateDeviceId();
        // The batch owner is passed as the team, and this method's teamId argument goes into the
        // position uploadBatchesToTeam names note. Progress updates are dropped.
        uploadBatchesToTeam(batches, ownerIdForSync, isAdminUser, androidId, userName, teamId, new SyncProgressCallback() {
            @Override
            public void onProgress(int current, int total, String message) {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public final void uploadSingleBatch(BatchRecord batch, String teamId, String userName, boolean isAdmin, SyncCallback callback) {
        if (batch == null) {
            callback.onError(context.getString(R.string.sync_err_batch_data_empty));
            return;
        }
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        // Unlike uploadBatches, a disabled personal switch is reported as an error here.
        if (!isSyncEnabled(teamId)) {
            callback.onError(context.getString(R.string.sync_err_personal_sync_disabled));
            return;
        }
        // teamId 为空代表个人备份
        if (TextUtils.isEmpty(teamId)) {
            executor.execute(new SyncTask(this, batch, callback, (byte) 2));
            return;
        }
        // Offline, the single record is wrapped in a one-item list so the queued payload has the
        // same shape as a bulk upload.
        if (!NetworkMonitor.getInstance(context).isNetworkAvailable()) {
            try {
                List<BatchRecord> singleBatchList = new ArrayList<>();
                singleBatchList.add(batch);
                String payload = buildUploadPayload(singleBatchList);
                OfflineOperationQueue.timeoutExecutor(context)
                        .enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, payload, teamId);
                // 离线排队成功也按成功处理
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(context.getString(R.string.sync_err_offline_queue_fmt, e.getMessage()));
            }
            return;
        }
        executor.execute(new BatchSyncTask(this, batch, teamId, userName, isAdmin, callback));
    }

    public interface LocalRoundIsolationCallback {
        void onDone(int isolatedCount);
    }

    public final void uploadBatchesToTeam(List<BatchRecord> batches, String teamId, boolean isAdmin, String androidId,
                                          String userName, String note, SyncProgressCallback callback) {
        AppDatabase db = this.database;
        // Deduplication for upload runs before the initialization check, so an input that dedupes
        // to nothing succeeds even when Parse is not initialized.
        ArrayList<BatchRecord> prepared = EntryMerger.mergeAndSync(batches, db != null ? db.getProductBatchDao() : null);
        if (prepared.isEmpty()) {
            callback.onSuccess();
            return;
        }
        if (!ParseManager.getInstance().initialized) {
            callback.onError(context.getString(R.string.parse_err_not_initialized));
            return;
        }
        executor.execute(new BatchUploadTask(this, note, callback, prepared, teamId, userName, isAdmin, androidId));
    }

    /**
     * Builds a soft-delete request. The teamId argument overrides the batch's own team in the
     * nested map. The operator name comes from the argument, then the stored user_name, then the
     * role label. The timestamp is the current millisecond time as a string.
     */
    public final HashMap<String, Object> buildDeleteRequest(BatchRecord batch, String teamId, String userName, boolean isAdmin) {
        HashMap<String, Object> productBatchMap = toCloudMap(batch);
        // 明确指定是从哪个队伍删除的
        productBatchMap.put("teamId", teamId);
        String operatorName = TextUtils.isEmpty(userName)
                ? PreferencesHelper.get(context).getString("user_name", "")
                : userName;
        if (TextUtils.isEmpty(operatorName)) {
            operatorName = isAdmin ? "管理员" : "队员";
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("productBatch", productBatchMap);
        data.put("operationType", "SOFT_DELETE"); // 固定为删除类型
        data.put("teamId", teamId);
        data.put("operatorName", operatorName);
        data.put("operatorRole", isAdmin ? "管理员" : "队员");
        data.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
        data.put("timestamp", String.valueOf(System.currentTimeMillis()));

        return data;
    }

    /**
     * 上传团队基础信息，无网络时进入离线队列。
     */
    public final void uploadTeamInfo(InviteSession team, SyncCallback syncCallback) {
        // Offline, the team object is serialized and queued under its own team id and reported as
        // success. Online, the upload runs on the shared executor.
        if (!ParseManager.getInstance().initialized) {
            String errorMsg = context.getString(R.string.parse_err_not_initialized);
            syncCallback.onError(errorMsg);
            return;
        }
        if (!NetworkMonitor.getInstance(context).isNetworkAvailable()) {
            try {
                String payload = new TaskExecutor2((byte) 4).toJson(team);
                OfflineOperationQueue.timeoutExecutor(context)
                        .enqueue(OfflineOperationQueue.OperationType.SYNC_TEAM, payload, team.getTeamId());
                syncCallback.onSuccess();
            } catch (Exception e) {
                String errorMsg = context.getString(R.string.sync_err_save_offline_fmt, e.getMessage());
                syncCallback.onError(errorMsg);
            }
            return;
        }
        executor.execute(new ParseSyncTask(this, team, syncCallback, (byte) 3));
    }

    /**
     * Queues only non-empty lists. Serialization or queue failures are logged and never reach the
     * caller.
     */
    public final void enqueueOfflineRetry(List<?> batches, String ownerId, String reason) {
        try {
            if (batches != null && !batches.isEmpty()) {
                String payload = new TaskExecutor2((byte) 4).toJson(batches);
                OfflineOperationQueue.timeoutExecutor(context)
                        .enqueue(OfflineOperationQueue.OperationType.SYNC_PRODUCT_BATCHES, payload, ownerId);
                Log.w(TAG, "云端保存失败，已入离线队列重试: " + reason + " (条数=" + batches.size() + ")");
            }
        } catch (Exception e) {
            Log.e(TAG, "离线入队失败: " + e.getMessage());
        }
    }

    /**
     * 无网络或连接失败（错误码 100）时，把个人同步放入离线队列。
     */
    public final void enqueuePersonalSyncIfOffline(Exception error) {
        // Queues an empty personal-sync request with no owner, but only when the network is down
        // or the error is a ParseException with code 100. Queue failures are logged only.
        boolean networkAvailable = NetworkMonitor.getInstance(context).isNetworkAvailable();
        boolean connectionFailed = error instanceof ParseException && ((ParseException) error).getCode() == 100;
        if (networkAvailable && !connectionFailed) {
            return;
        }
        try {
            OfflineOperationQueue.timeoutExecutor(context)
                    .enqueue(OfflineOperationQueue.OperationType.SYNC_PERSONAL_PRODUCTS, "{}", "");
        } catch (Exception e) {
            Log.e(TAG, "个人同步入队失败", e);
        }
    }

    /**
     * 把本地属于其他团队或没有团队的批次合并并归属到 teamId。
     */
    public final void fixLocalTeamId(SyncProgressCallback callback, String teamId) {
        // A blank team id throws through Checks.throwIllegalArgument.
        if (teamId == null || teamId.trim().isEmpty()) {
            Checks.throwIllegalArgument("团队ID不能为空");
            return;
        }
        callback.onProgress(1, 5, context.getString(R.string.sync_progress_querying_local));
        List<BatchRecord> localBatches = database.getProductBatchDao().getByTeamId(teamId);
        if (localBatches == null || localBatches.isEmpty()) {
            return;
        }
        callback.onProgress(2, 5, context.getString(R.string.sync_progress_analyzing_fix));
        // Counts the records returned for this team whose own team id is blank or different. Only
        // then does it deduplicate and reassign them all through mergeAndSaveBatches.
        int mismatched = 0;
        for (BatchRecord batch : localBatches) {
            String batchTeamId = batch.getTeamId();
            if (batchTeamId != null && !batchTeamId.trim().isEmpty() && teamId.equals(batchTeamId)) {
                continue;
            }
            mismatched++;
        }
        if (mismatched != 0) {
            // Progress jumps from step 3 to step 5 of 5, and when there is nothing to fix it stops
            // after step 2.
            callback.onProgress(3, 5, context.getString(R.string.sync_progress_dedup_fix_fmt, mismatched));
            mergeAndSaveBatches(teamId, localBatches);
            callback.onProgress(5, 5, context.getString(R.string.sync_progress_team_id_fixed));
        }
    }
}
