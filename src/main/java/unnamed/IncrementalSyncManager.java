/*
 * Keeps a local product-batch table in step with cloud change feeds, and the same class also
 * serves as an animation vector calculator, a socket-backed cancelable source, a set of four maps,
 * a pair of slot/value holders or a main-thread handle, chosen by which constructor ran and
 * recorded in kind. For syncing, startSyncForTeam reads the last synced version, requestChanges
 * calls the cloud function, and applyChanges walks the returned change list. applyChanges routes
 * deletes through findExisting and isStale, and other changes through parseProductBatch and
 * upsert. Per-record version marks in SharedPreferences stop a change from being applied twice.
 * Every field is cast to the type its kind expects, so sync methods only work on an instance built
 * from a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.internal.Validate;
import com.parse.ParseCloud;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增量拉取 + 版本合并 —— 处理云端增量变更
 *
 * 按 saveTime（时间戳）做最后写入优先（Last Write Wins）合并
 */
public final class IncrementalSyncManager implements ValueComputer, SourceCancelable {

    private static final String TAG = "IncrementalSync";
    private static final String PREF_NAME = "kafka_sync_state";
    /**
     * Joined with a team id, so team T's value is stored under the key last_sync_version_T.
     */
    private static final String KEY_LAST_VERSION = "last_sync_version_";
    /**
     * Joined with the local product id rather than the cloud objectId, so a record's mark follows
     * its local row.
     */
    private static final String KEY_LOCAL_VERSION = "local_version_";

    /** 区分实例用途的类型标记，toString 据此分支 */
    public byte kind;
    /**
     * The meaning of these four slots depends on kind. With kind 2 they hold the app context, the
     * preferences, the DAO and an executor. With kind 1 they hold the socket, a counter and two
     * sources. With kind 4 first is the vector function and the others are lazily built output
     * vectors. With kind 3 they are four maps, and with kind 5 two slot/value pairs.
     */
    public final Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Sync instance (kind 2). The application context is kept instead of the passed one, so the
     * instance does not hold onto an Activity.
     */
    public IncrementalSyncManager(Context context) {
        kind = 2;
        first = context.getApplicationContext();
        second = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        third = AppDatabase.getInstance(context).getProductBatchDao();
        fourth = Executors.newSingleThreadExecutor();
    }

    /**
     * Kind 3 instance: four empty maps, filled elsewhere.
     */
    public IncrementalSyncManager() {
        kind = 3;
        first = new HashMap<>();
        second = new HashMap<>();
        third = new HashMap<>();
        fourth = new HashMap<>();
    }

    /**
     * Kind 5 instance: holds two slot/value pairs in first..fourth in the order given.
     */
    public IncrementalSyncManager(ValueSlot firstSlot, Object firstValue, ValueSlot secondSlot, Object secondValue) {
        kind = 5;
        this.first = firstSlot;
        this.second = firstValue;
        this.third = secondSlot;
        this.fourth = secondValue;
    }

    /**
     * Kind 0 instance: the activity is held weakly so this object does not keep it alive, and a
     * Handler bound to the main looper is kept for posting work to the UI thread.
     */
    public IncrementalSyncManager(Activity activity) {
        kind = 0;
        second = new WeakReference<>(activity);
        fourth = null;
        first = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 4 instance: only first is set. second, third and fourth stay null until
     * computeAcceleration, velocity and endVelocity allocate them on first use.
     */
    public IncrementalSyncManager(VectorFunction vectorFunction) {
        kind = 4;
        this.first = vectorFunction;
    }

    /** 获取上次同步的版本号 */
    public long lastSyncVersion(String teamId) {
        // Valid only on a kind-2 instance, where second is the preferences. A team never synced
        // returns 0, so its first request asks for changes since version 0.
        return ((SharedPreferences) second).getLong(KEY_LAST_VERSION + teamId, 0L);
    }

    /** Time of the last finished sync of the team, 0 when it never synced. */
    public long getLastSyncTime(String teamId) {
        return ((SharedPreferences) second).getLong("last_sync_time_" + teamId, 0L);
    }

    /** Records the version reached and the time a team's sync finished. */
    public void saveSyncState(String teamId, long version, boolean finished) {
        SharedPreferences.Editor editor = ((SharedPreferences) second).edit().putLong(KEY_LAST_VERSION + teamId, version);
        if (finished) editor.putLong("last_sync_time_" + teamId, System.currentTimeMillis());
        editor.apply();
    }

    /** Pulls the team's changes since the last synced version and reports to the listener. */
    public void startSync(String teamId, String userId, String deviceId, SyncResultListener listener) {
        startSyncForTeam(teamId, userId, deviceId, new SyncCallback(listener));
    }

    /** 保存某条记录处理到的版本号 */
    public void saveLocalVersion(long productId, long version) {
        ((SharedPreferences) second).edit().putLong(KEY_LOCAL_VERSION + productId, version).apply();
    }

    /** 在 SDK 执行器上提交后台任务 */
    public void startSync() {
        // Once this instance is recorded in CrashGuard.crashedObjects it never schedules again.
        // Any throwable raised while scheduling is handed to CrashGuard.handle instead of
        // propagating.
        if (CrashGuard.crashedObjects.contains(this)) return;
        try {
            SyncRunnable syncTask = new SyncRunnable(this, (byte) 0);
            SdkContext.getExecutor().execute(new ExecutorTask((byte) 23, this, syncTask, false));
        } catch (Throwable t) {
            CrashGuard.handle(this, t);
        }
    }

    /**
     * 校验团队与用户后，从上次同步的版本开始拉取变更
     */
    public void startSyncForTeam(String teamId, String userId, String deviceId, SyncCallback callback) {
        // The cast succeeds only on a kind-2 instance.
        Context context = (Context) this.first;
        // A null or empty team id fails fast through the callback, before any preferences read or
        // network call.
        if (teamId == null || teamId.isEmpty()) {
            context.getString(R.string.sync_err_missing_team_id);
            callback.onError();
            return;
        }
        // userId is not null-checked here, so callers must pass a non-null value.
        if (userId.isEmpty()) {
            context.getString(R.string.sync_err_missing_user_id);
            callback.onError();
            return;
        }
        // Resumes from the stored version and starts with retry count 0.
        long sinceVersion = lastSyncVersion(teamId);
        requestChanges(teamId, userId, deviceId, sinceVersion, 0, callback);
    }

    /** 请求云端增量变更 */
    public void requestChanges(String teamId, String userId, String deviceId, long sinceVersion, int retryCount, SyncCallback callback) {
        // deviceId is optional and only sent when non-empty. since and limit are always sent, so
        // one call asks for at most 100 changes after sinceVersion.
        HashMap params = CloudParams.of("teamId", teamId, "userId", userId);
        if (deviceId != null && !deviceId.isEmpty()) params.put("deviceId", deviceId);
        params.put("since", sinceVersion);
        params.put("limit", 100);

        // Runs off the calling thread. The callback gets the caller's callback and every value the
        // request was built from, including retryCount.
        ParseCloud.callFunctionInBackground("getProductChanges", params,
                new ProductChangesCallback(this, callback, sinceVersion, teamId, retryCount, userId, deviceId));
    }

    /** 判断本地是否有更新的版本，决定是否拒绝云端数据 */
    public static boolean isStale(long versionMs, BatchRecord existing, JSONObject cloudRecord) {
        // Returns true when the cloud change must be rejected. A local edit less than 30 minutes
        // old always wins. Otherwise a newer local saveTime wins, and failing that a local
        // lastModified later than versionMs wins.
        long localModifiedAt = existing.getLocalModifiedAt();
        // Example: a local edit 10 minutes ago skips this block and returns true. With
        // localModifiedAt 0, or an edit 40 minutes ago, the timestamp checks below run.
        if (localModifiedAt <= 0L || System.currentTimeMillis() - localModifiedAt >= REJECT_BY_VERSION_DELAY_MS) {
            String localSaveTime = existing.getSaveTime();
            String cloudSaveTime = null;
            if (cloudRecord != null) {
                cloudSaveTime = optStringOrDefault("saveTime", cloudRecord, null);
            }
            // Null saveTimes become empty strings, and an empty side skips the saveTime comparison
            // entirely.
            localSaveTime = localSaveTime != null ? localSaveTime.trim() : "";
            cloudSaveTime = cloudSaveTime != null ? cloudSaveTime.trim() : "";

            if (!localSaveTime.isEmpty() && !cloudSaveTime.isEmpty()) {
                // 两边都是 yyyy-MM-dd HH:mm:ss 格式时直接按字符串比较
                if (localSaveTime.length() == 19 && cloudSaveTime.length() == 19
                        && localSaveTime.charAt(4) == '-' && cloudSaveTime.charAt(4) == '-') {
                    // A fixed-width form lets plain string order match time order, so no parsing
                    // is needed.
                    if (localSaveTime.compareTo(cloudSaveTime) > 0) {
                        return true;
                    }
                } else {
                    // Other shapes are parsed with parseDate. If either side does not parse, this
                    // rule says nothing and the lastModified rule decides.
                    try {
                        Date local = parseDate(localSaveTime);
                        Date cloud = parseDate(cloudSaveTime);
                        if (local != null && cloud != null && local.after(cloud)) {
                            return true;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // 本地 lastModified 晚于云端版本时，云端变更已过期
            if (versionMs <= 0L || existing.getLastModified() == null
                    || existing.getLastModified().getTime() <= versionMs) {
                return false;
            }
        }
        // Reached for a fresh local edit, or when the local lastModified is strictly later than a
        // positive versionMs.
        return true;
    }

    public IncrementalSyncManager(ObjectSource objectSource) {
        this(new ObjectAdapter(objectSource));
    }

    public IncrementalSyncManager(Socket socket) throws IOException {
        kind = 1;
        this.first = socket;
        second = new AtomicInteger();
        third = new ChangeSource(this);
        fourth = new SolverSource(this);
    }

    @Override
    public long maxDistance(ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity) {
        // Kind 4 only. The result is the longest per-step duration, and it is 0 when there are no
        // steps.
        int stepCount = initialValue.getStepCount();
        long max = 0L;
        for (int i = 0; i < stepCount; i++) {
            max = Math.max(max, ((VectorFunction) this.first).get(i).durationOf(initialValue.getProgress(i), targetValue.getProgress(i), initialVelocity.getProgress(i)));
        }
        return max;
    }

    @Override
    public Solver getSolver() {
        // Kind 1 only: returns the SolverSource built in the socket constructor.
        return (SolverSource) this.fourth;
    }

    @Override
    public void cancel() {
        // Kind 1 only. Closing the socket is how this source is cancelled.
        try {
            ((Socket) this.first).close();
        } catch (Throwable th) {
            // rethrow lets a checked IOException from close leave this method without a throws
            // clause.
            throw rethrow(th);
        }
    }

    @Override
    public String toString() {
        // Only kind 1 has a custom text form, the socket's own. Every other kind uses
        // Object.toString.
        switch (kind) {
            case 1:
                return ((Socket) first).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public ProgressSource velocity(long playTime, ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity) {
        // The output vector is created once and then reused and overwritten on each call, so
        // callers that keep a returned vector see it change on the next call.
        if (this.third == null) {
            this.third = initialVelocity.createInitialState();
        }
        // Step count comes from the reused vector, so later inputs must have at least that many
        // steps.
        int stepCount = ((ProgressSource) this.third).getStepCount();
        int i = 0;
        while (true) {
            Object velocityVector = this.third;
            if (i < stepCount) {
                if (velocityVector == null) {
                    Objects2.requireNonNull("velocityVector");
                    throw null;
                }
                ((ProgressSource) velocityVector).setProgress(((VectorFunction) this.first).get(i).velocityAt(playTime, initialValue.getProgress(i), targetValue.getProgress(i), initialVelocity.getProgress(i)), i);
                i++;
            } else if (velocityVector != null) {
                return (ProgressSource) velocityVector;
            } else {
                Objects2.requireNonNull("velocityVector");
                throw null;
            }
        }
    }

    @Override
    public Source getSource() {
        return (ChangeSource) this.third;
    }

    @Override
    public ProgressSource endVelocity(ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity) {
        // Same lazy reuse as velocity, but in fourth, so end velocities do not overwrite per-frame
        // velocities.
        if (this.fourth == null) {
            this.fourth = initialVelocity.createInitialState();
        }
        int stepCount = ((ProgressSource) this.fourth).getStepCount();
        int i = 0;
        while (true) {
            Object endVelocityVector = this.fourth;
            if (i < stepCount) {
                if (endVelocityVector == null) {
                    Objects2.requireNonNull("endVelocityVector");
                    throw null;
                }
                ((ProgressSource) endVelocityVector).setProgress(((VectorFunction) this.first).get(i).endVelocityOf(initialValue.getProgress(i), targetValue.getProgress(i), initialVelocity.getProgress(i)), i);
                i++;
            } else if (endVelocityVector != null) {
                return (ProgressSource) endVelocityVector;
            } else {
                Objects2.requireNonNull("endVelocityVector");
                throw null;
            }
        }
    }

    public IncrementalSyncManager(SyncSnapshot syncSnapshot) {
        kind = 3;
        this.first = new HashMap<>(syncSnapshot.first);
        this.second = new HashMap<>(syncSnapshot.second);
        this.third = new HashMap<>(syncSnapshot.third);
        this.fourth = new HashMap<>(syncSnapshot.fourth);
    }

    @Override
    public ProgressSource computeAcceleration(long playTime, ProgressSource initialValue, ProgressSource targetValue, ProgressSource initialVelocity) {
        // Reuses second as the output vector. Each step is filled from valueAt, not from a
        // velocity or acceleration function.
        if (this.second == null) {
            this.second = initialValue.createInitialState();
        }
        int stepCount = ((ProgressSource) this.second).getStepCount();
        int i = 0;
        while (true) {
            Object obj = this.second;
            if (i < stepCount) {
                if (obj == null) {
                    Objects2.requireNonNull("valueVector");
                    throw null;
                }
                ((ProgressSource) obj).setProgress(((VectorFunction) this.first).get(i).valueAt(playTime, initialValue.getProgress(i), targetValue.getProgress(i), initialVelocity.getProgress(i)), i);
                i++;
            } else if (obj != null) {
                return (ProgressSource) obj;
            } else {
                Objects2.requireNonNull("valueVector");
                throw null;
            }
        }
    }

    /**
     * 30-minute window during which a local edit blocks incoming cloud changes, shared by isStale
     * and upsert.
     */
    private static final long REJECT_BY_VERSION_DELAY_MS = TimeUnit.MINUTES.toMillis(30);

    /**
     * Merges one parsed cloud record into the local table and returns true only when a row was
     * written. The existing row is found by objectId first and then by the barcode, manufacture
     * date, expiration date and area key. Existing rows get field-level merges; otherwise the
     * record is inserted. Any exception is logged and reported as false.
     */
    public boolean upsert(long versionMs, BatchRecord cloudRecord, JSONObject cloudData) {
        ZipFileRepository dao = (ZipFileRepository) this.third;
        try {
            BatchRecord existing = null;
            // 先按 objectId 查找本地记录
            if (cloudRecord.getObjectId() != null && !cloudRecord.getObjectId().isEmpty()) {
                // A query built with an objectId yields a single record, or null when none
                // matches.
                existing = (BatchRecord) DatabaseTransaction.execute((AppDatabase_Impl) dao.db, true, false, new ProductBatchQuery2(cloudRecord.getObjectId(), (byte) 25));
            }
            // 再按条码 + 生产日期 + 到期日期 + 区域的业务键查找
            if (existing == null && !isBlank(cloudRecord.getBarcode())) {
                // A query built with a barcode yields a list, which is then narrowed by the other
                // three key fields.
                List<BatchRecord> candidates = (List<BatchRecord>) DatabaseTransaction.execute((AppDatabase_Impl) dao.db, true, false, new ProductBatchQuery2(cloudRecord.getBarcode(), (byte) 26));
                for (BatchRecord candidate : candidates) {
                    if (candidate == null) continue;
                    // sameText treats blanks as unequal, so a candidate with an empty area never
                    // matches even an empty cloud area.
                    if (sameText(candidate.getBarcode(), cloudRecord.getBarcode())
                            && sameText(candidate.getManufactureDate(), cloudRecord.getManufactureDate())
                            && sameText(candidate.getExpirationDate(), cloudRecord.getExpirationDate())
                            && sameText(candidate.getArea(), cloudRecord.getArea())) {
                        existing = candidate;
                        break;
                    }
                }
            }

            if (existing != null) {
                long productId = existing.getId();
                // 1. 已处理过不低于该版本的变更则忽略
                long knownVer = ((SharedPreferences) second).getLong(KEY_LOCAL_VERSION + productId, 0);
                // Version guard: with a stored mark of 5000, changes at 5000 or below are skipped,
                // and this is what makes repeated delivery harmless.
                if (versionMs <= knownVer) return false;

                // 2. 本地 30 分钟内修改过：只接受非删除且版本不早于本地修改时间的变更
                if (existing.getLocalModifiedAt() > 0 && System.currentTimeMillis() - existing.getLocalModifiedAt() < REJECT_BY_VERSION_DELAY_MS) {
                    // Inside the local-edit window, deletes are always refused and updates must be
                    // no older than the local edit.
                    if (cloudRecord.isDeleted() || versionMs < existing.getLocalModifiedAt()) return false;
                }

                // 3. 记下合并前的 saveTime 与主键
                String oldSaveTime = existing.getSaveTime();
                long idToKeep = existing.getId();

                // Only fields present with real values in cloudData are copied, so a partial
                // change leaves the other local fields intact.
                copyChangedFields(cloudRecord, existing, cloudData);
                // Keeps the update pointed at the same local row.
                existing.setId(idToKeep);

                // 4. saveTime 取两者中较新的一个
                String store = pickLatestTime(oldSaveTime, existing.getSaveTime());
                // If the merged saveTime is older than the pre-merge one, the older local value is
                // restored. If both are blank, the field is left as is.
                if (store != null) existing.setSaveTime(store);

                // Written inside a database transaction, before the version mark, so a failed
                // write leaves the mark unchanged and the change can apply later.
                DatabaseTransaction.execute((AppDatabase_Impl) dao.db, false, true, new ConnectionAction(dao, existing, (byte) 3));

                // The mark is keyed by the local id, matching the read above.
                saveLocalVersion(productId, versionMs);
                return true;
            } else {
                // ── 本地没有对应记录：业务键齐全时插入 ──
                if (isBlank(cloudRecord.getBarcode()) || isBlank(cloudRecord.getManufactureDate())
                        || isBlank(cloudRecord.getExpirationDate()) || isBlank(cloudRecord.getArea())) {
                    // A record missing any business-key field would never be found again by
                    // findExisting, so it is not inserted.
                    Log.w(TAG, "跳过缺少业务唯一键的增量商品: objectId=" + cloudRecord.getObjectId());
                    return false;
                }
                // The action's Long result is used as the product id for the version mark.
                Long id = (Long) DatabaseTransaction.execute((AppDatabase_Impl) dao.db, false, true, new ConnectionAction(dao, cloudRecord, (byte) 4));
                saveLocalVersion(id, versionMs);
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "upsert 失败", e);
            return false;
        }
    }

    /**
     * Resolution order: the change's objectId, then a different objectId inside data, then an
     * exact business-key match, then barcode candidates filtered by whatever key fields data
     * carries. It returns null when nothing matches or when the match is ambiguous.
     */
    public BatchRecord findExisting(String changedObjectId, JSONObject data) {
        ZipFileRepository dao = (ZipFileRepository) this.third;
        if (!isBlank(changedObjectId)) {
            BatchRecord found = (BatchRecord) DatabaseTransaction.execute((AppDatabase_Impl) dao.db, true, false, new ProductBatchQuery2(changedObjectId, (byte) 25));
            if (found != null) return found;
        }
        // Without data only the objectId lookup is possible.
        if (data == null) return null;

        String objectId = optStringOrDefault("objectId", data, "");
        // Skipped when it equals changedObjectId, because that id was already queried above.
        if (!isBlank(objectId) && !sameText(objectId, changedObjectId)) {
            BatchRecord found = (BatchRecord) DatabaseTransaction.execute((AppDatabase_Impl) dao.db, true, false, new ProductBatchQuery2(objectId, (byte) 25));
            if (found != null) return found;
        }

        // The id used below to reject rows that belong to a different cloud object.
        String targetObjectId = !isBlank(changedObjectId) ? changedObjectId : objectId;
        String barcode = optStringOrDefault("barcode", data, "");
        String manufactureDate = optStringOrDefault("manufactureDate", data, "");
        String expirationDate = optStringOrDefault("expirationDate", data, "");
        String area = optStringOrDefault("area", data, "");
        // All four key fields are needed for the exact match. Otherwise the looser barcode scan
        // runs.
        if (!isBlank(barcode) && !isBlank(manufactureDate) && !isBlank(expirationDate) && !isBlank(area)) {
            BatchRecord businessMatch = dao.insertEntry(barcode, manufactureDate, expirationDate, area);
            if (businessMatch != null) {
                String matchedObjectId = businessMatch.getObjectId();
                // A match is accepted if either side has no objectId or the ids agree. A
                // conflicting id returns null at once, without the barcode scan.
                if (isBlank(matchedObjectId) || isBlank(targetObjectId) || sameText(matchedObjectId, targetObjectId)) {
                    return businessMatch;
                }
                return null;
            }
        }

        // The remaining search needs a barcode.
        if (isBlank(barcode)) return null;

        List<BatchRecord> candidates = (List<BatchRecord>) DatabaseTransaction.execute((AppDatabase_Impl) dao.db, true, false, new ProductBatchQuery2(barcode, (byte) 26));
        BatchRecord best = null;
        for (BatchRecord candidate : candidates) {
            if (candidate == null) continue;
            // A field only filters when data carries a real value for it, so absent fields do not
            // exclude candidates.
            if (hasValue("teamId", data) && !sameText(candidate.getTeamId(), data.optString("teamId", ""))) continue;
            if (hasValue("manufactureDate", data) && !sameText(candidate.getManufactureDate(), data.optString("manufactureDate", ""))) continue;
            if (hasValue("expirationDate", data) && !sameText(candidate.getExpirationDate(), data.optString("expirationDate", ""))) continue;
            if (hasValue("area", data) && !sameText(candidate.getArea(), data.optString("area", ""))) continue;

            boolean hasBusinessField = hasValue("manufactureDate", data)
                    || hasValue("expirationDate", data)
                    || hasValue("area", data);
            // A barcode alone is too weak a match, so at least one of date, expiration or area
            // must have been compared.
            if (!hasBusinessField) continue;

            String candidateObjectId = candidate.getObjectId();
            if (!isBlank(candidateObjectId) && !isBlank(targetObjectId) && !sameText(candidateObjectId, targetObjectId)) {
                continue;
            }

            // 多条候选同时匹配时无法确定，返回 null
            if (best != null) return null;
            // A second surviving candidate returns null above, so best is only set to the first
            // match.
            best = candidate;
        }
        return best;
    }

    /**
     * Applies a partial cloud change onto an existing row. Most fields are copied only when data
     * has a non-blank value. note, isChecked, isDeleted, deletedBy and deletedAt are copied
     * whenever the key exists, so an explicit JSON null clears them; a null note, for example,
     * arrives as the empty string that parseProductBatch produced. version is always taken from
     * the cloud record, and lastModified only when it is non-null.
     */
    public static void copyChangedFields(BatchRecord cloud, BatchRecord existing, JSONObject data) {
        if (!isBlank(cloud.getObjectId())) existing.setObjectId(cloud.getObjectId());
        if (hasValue("barcode", data)) existing.setBarcode(cloud.getBarcode());
        if (hasValue("productName", data)) existing.setProductName(cloud.getProductName());
        if (hasValue("manufactureDate", data)) existing.setManufactureDate(cloud.getManufactureDate());
        if (hasValue("shelfLife", data)) existing.setShelfLife(cloud.getShelfLife());
        if (hasValue("shelfLifeUnit", data)) existing.setShelfLifeUnit(cloud.getShelfLifeUnit());
        if (hasValue("expirationDate", data)) existing.setExpirationDate(cloud.getExpirationDate());
        if (hasValue("returnable", data)) existing.setReturnable(cloud.getReturnable());
        if (hasValue("quantity", data)) existing.setQuantity(cloud.getQuantity());
        if (hasValue("area", data)) existing.setArea(cloud.getArea());
        if (hasValue("category", data)) existing.setCategory(cloud.getCategory());
        if (hasValue("saveTime", data)) existing.setSaveTime(cloud.getSaveTime());
        if (data.has("note")) existing.setNote(cloud.getNote());
        if (data.has("isChecked")) existing.setChecked(cloud.isChecked());
        if (hasValue("uploaderName", data)) existing.setUploaderName(cloud.getUploaderName());
        if (hasValue("uploaderRole", data)) existing.setUploaderRole(cloud.getUploaderRole());
        if (data.has("isDeleted")) existing.setDeleted(cloud.isDeleted());
        if (data.has("deletedBy")) existing.setDeletedBy(cloud.getDeletedBy());
        if (data.has("deletedAt")) existing.setDeletedAt(cloud.getDeletedAt());
        if (hasValue("teamId", data)) existing.setTeamId(cloud.getTeamId());
        existing.setVersion(cloud.getVersion());
        if (cloud.getLastModified() != null) {
            existing.setLastModified(cloud.getLastModified());
        }
    }

    /**
     * False for a missing key, JSON null, or a string that isBlank rejects, such as spaces or
     * "NULL". Numbers and booleans, including 0 and false, count as values.
     */
    public static boolean hasValue(String key, JSONObject data) {
        if (data == null || !data.has(key)) return false;
        Object value = data.opt(key);
        return value != null && value != JSONObject.NULL && !(value instanceof String && isBlank((String) value));
    }

    /**
     * Comparison ignores surrounding spaces but is case-sensitive. Two blank values never count as
     * equal.
     */
    public static boolean sameText(String left, String right) {
        return !isBlank(left) && !isBlank(right) && left.trim().equals(right.trim());
    }

    /**
     * Applies each change independently and returns how many were applied. A malformed entry is
     * logged and skipped without stopping the rest.
     */
    public int applyChanges(JSONArray changes) {
        ZipFileRepository dao = (ZipFileRepository) this.third;
        int applied = 0;
        for (int i = 0; i < changes.length(); i++) {
            try {
                JSONObject change = changes.getJSONObject(i);
                // A missing operation is treated as an update.
                String operation = change.optString("operation", "update");
                // The change's own id is read from batchId and copied into data when data lacks
                // objectId.
                String objectId = change.optString("batchId", "");
                boolean isDeleted = change.optBoolean("isDeleted", false);
                // 0 when absent. A 0 version then loses to any stored mark in upsert.
                long versionMs = change.optLong("versionMs", 0);
                JSONObject cloudData = change.optJSONObject("data");

                // Top-level fields are pushed into data before matching, so findExisting and
                // upsert see them.
                if (cloudData != null) {
                    fillMissingFields(change, cloudData, objectId, isDeleted);
                }

                String.format("应用变更 [%d/%d]: op=%s, id=%s, deleted=%b, version=%d", i + 1, changes.length(), operation, objectId, isDeleted, versionMs);

                // Example: " Soft-Delete " normalizes to soft-delete and counts as a delete.
                String normalizedOperation = operation == null ? "" : operation.trim().toLowerCase(Locale.US);
                // The isDeleted flag alone makes any operation a delete, whatever its name.
                boolean isDeleteOperation = isDeleted
                        || "delete".equals(normalizedOperation)
                        || "soft_delete".equals(normalizedOperation)
                        || "soft-delete".equals(normalizedOperation)
                        || isHardDelete(operation);

                if (isDeleteOperation) {
                    BatchRecord existing = findExisting(objectId, cloudData);
                    // Deletes for unknown rows, or rows isStale protects, are skipped and not
                    // counted.
                    if (existing == null || isStale(versionMs, existing, cloudData)) continue;
                    // Hard deletes hand the row to dao.updateItem and record no version mark.
                    if (isHardDelete(operation)) {
                        dao.updateItem(existing);
                    } else {
                        existing.setDeleted(true);
                        // deletedAt comes from data when present and parseable, then from
                        // versionMs, and otherwise from the current time.
                        Date deletedAt = (cloudData != null && cloudData.has("deletedAt"))
                                ? parseDate(cloudData.opt("deletedAt"))
                                : null;
                        if (deletedAt == null) deletedAt = new Date(versionMs > 0 ? versionMs : System.currentTimeMillis());
                        existing.setDeletedAt(deletedAt);
                        // Attributes the deletion to 云端 when the change names no deleter.
                        existing.setDeletedBy(optStringOrDefault("deletedBy", cloudData, "云端"));
                        DatabaseTransaction.execute((AppDatabase_Impl) dao.db, false, true, new ConnectionAction(dao, existing, (byte) 3));
                        saveLocalVersion(existing.getId(), versionMs);
                    }
                    // Counted for both soft and hard deletes.
                    applied++;
                } else if (cloudData != null) {
                    // A non-delete change without data is skipped and not counted.
                    BatchRecord record = parseProductBatch(cloudData, versionMs);
                    if (record == null) continue;
                    if (upsert(versionMs, record, cloudData)) {
                        applied++;
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "应用单条变更失败", e);
            }
        }
        return applied;
    }

    /**
     * Mutates data in place, filling gaps from the enclosing change without overwriting values
     * data already has.
     */
    public static void fillMissingFields(JSONObject change, JSONObject data, String fallbackObjectId, boolean changeDeleted) throws JSONException {
        if (!hasValue("objectId", data) && !isBlank(fallbackObjectId)) {
            data.put("objectId", fallbackObjectId);
        }
        copyStringField(change, data, "barcode");
        copyStringField(change, data, "area");
        copyStringField(change, data, "teamId");
        if (!data.has("isDeleted") && changeDeleted) {
            data.put("isDeleted", true);
        }
        // For deletes, the change's updatedAt stands in for a missing deletedAt.
        if (changeDeleted && !data.has("deletedAt") && change.has("updatedAt")) {
            data.put("deletedAt", change.opt("updatedAt"));
        }
    }

    public static void copyStringField(JSONObject change, JSONObject data, String key) throws JSONException {
        // An existing real value in data is never overwritten.
        if (hasValue(key, data)) return;
        String value = change.optString(key, "");
        if (!isBlank(value)) data.put(key, value);
    }

    /**
     * Matches case-insensitively after trimming, so " DESTROY " counts. A null operation is not a
     * hard delete.
     */
    public static boolean isHardDelete(String operation) {
        String normalized = operation == null ? "" : operation.trim().toLowerCase(Locale.US);
        return "hard_delete".equals(normalized)
                || "hard-delete".equals(normalized)
                || "destroy".equals(normalized);
    }

    /**
     * Builds a full record from data, with absent string fields as empty strings and absent
     * booleans as false. It returns null only when an exception is thrown.
     */
    public static BatchRecord parseProductBatch(JSONObject data, long versionMs) {
        try {
            BatchRecord record = new BatchRecord();
            record.setObjectId(optStringOrDefault("objectId", data, ""));
            record.setBarcode(optStringOrDefault("barcode", data, ""));
            record.setProductName(optStringOrDefault("productName", data, ""));
            record.setManufactureDate(optStringOrDefault("manufactureDate", data, ""));
            record.setShelfLifeText(optStringOrDefault("shelfLife", data, ""));
            record.setShelfLifeUnit(optStringOrDefault("shelfLifeUnit", data, ""));
            record.setExpirationDate(optStringOrDefault("expirationDate", data, ""));
            record.setReturnable(optStringOrDefault("returnable", data, ""));
            record.setQuantityText(optStringOrDefault("quantity", data, ""));
            record.setArea(optStringOrDefault("area", data, ""));
            record.setCategory(optStringOrDefault("category", data, ""));
            record.setSaveTime(optStringOrDefault("saveTime", data, ""));
            record.setNote(optStringOrDefault("note", data, ""));
            record.setChecked(data.optBoolean("isChecked", false));
            record.setUploaderName(optStringOrDefault("uploaderName", data, ""));
            record.setUploaderRole(optStringOrDefault("uploaderRole", data, ""));
            record.setDeleted(data.optBoolean("isDeleted", false));
            // A deleted record with no deleter is attributed to 云端, and a live one gets an empty
            // deleter.
            record.setDeletedBy(record.isDeleted()
                    ? optStringOrDefault("deletedBy", data, "云端")
                    : optStringOrDefault("deletedBy", data, ""));
            record.setDeletedAt(parseDate(data.opt("deletedAt")));
            record.setTeamId(optStringOrDefault("teamId", data, ""));
            record.setVersion(versionMs);
            Date modified;
            // The change version takes priority as lastModified. lastModified in data is read only
            // when versionMs is 0 or less, and updatedAt is read only when both give nothing.
            if (versionMs > 0) {
                modified = new Date(versionMs);
            } else {
                modified = parseDate(data.opt("lastModified"));
            }
            if (modified == null) modified = parseDate(data.opt("updatedAt"));
            if (modified != null) record.setLastModified(modified);
            return record;
        } catch (Exception e) {
            Log.e(TAG, "解析 ProductBatch JSON 失败", e);
            return null;
        }
    }

    /**
     * Non-string values are rendered as text, so a quantity of 5 becomes "5". Both a missing key
     * and JSON null give the default.
     */
    public static String optStringOrDefault(String key, JSONObject data, String defaultValue) {
        if (data == null) return defaultValue;
        Object value = data.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : String.valueOf(value);
    }

    /**
     * Accepts a Date, epoch numbers, digit strings, a JSONObject carrying an iso field, or
     * timestamp text. Anything else, including non-positive numbers, gives null.
     */
    public static Date parseDate(Object value) {
        if (value != null && value != JSONObject.NULL) {
            if (value instanceof Date) {
                return (Date) value;
            }
            // Example: 5000 is below 1e11, so it is read as seconds and becomes 5,000,000 ms.
            if (value instanceof Number) {
                long millis = ((Number) value).longValue();
                // 小于 1e11 的数值按秒级时间戳处理
                if (millis > 0L && millis < 100000000000L) {
                    millis *= 1000L;
                }
                if (millis > 0L) {
                    return new Date(millis);
                }
            } else {
                // An object form is unwrapped to its iso string and parsed recursively.
                if (value instanceof JSONObject) {
                    return parseDate(((JSONObject) value).optString("iso", ""));
                }
                String text = String.valueOf(value).trim();
                if (!isBlank(text)) {
                    // Digit strings follow the same seconds-versus-milliseconds rule as numbers.
                    // One too long for a long is dropped.
                    if (text.matches("^\\d+$")) {
                        try {
                            long millis = Long.parseLong(text);
                            if (millis > 0L && millis < 100000000000L) {
                                millis *= 1000L;
                            }
                            if (millis > 0L) {
                                return new Date(millis);
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    } else {
                        // 统一时区写法，便于 Z 模式解析
                        String normalized = text.endsWith("Z")
                                ? text.substring(0, text.length() - 1).concat("+0000")
                                : text.replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2");
                        // Tried in order, and the first pattern that parses wins. The last pattern
                        // has no zone, so it is read in the device's default time zone.
                        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss"};
                        for (String pattern : patterns) {
                            try {
                                // A fresh formatter per attempt, because SimpleDateFormat
                                // instances are not shared across threads here.
                                return new SimpleDateFormat(pattern, Locale.US).parse(normalized);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the later of two saveTimes in their original text, or null when both are blank. One
     * blank side returns the other side.
     */
    public static String pickLatestTime(String localTime, String cloudTime) {
        String a = localTime == null ? "" : localTime.trim();
        String b = cloudTime == null ? "" : cloudTime.trim();
        if (a.isEmpty()) return b.isEmpty() ? null : b;
        if (b.isEmpty()) return a;

        // Fractions or zone suffixes past 19 characters are cut off for comparison only; the
        // returned text is untrimmed of them.
        String aClean = a.length() > 19 ? a.substring(0, 19) : a;
        String bClean = b.length() > 19 ? b.substring(0, 19) : b;
        // A date-only 10-character value is padded to midnight, and a 16-character one gains
        // seconds, so all reach the 19-character form.
        if (aClean.length() == 10) aClean += " 00:00:00";
        else if (aClean.length() == 16) aClean += ":00";
        if (bClean.length() == 10) bClean += " 00:00:00";
        else if (bClean.length() == 16) bClean += ":00";

        boolean aIsStandard = aClean.length() == 19 && aClean.charAt(4) == '-';
        boolean bIsStandard = bClean.length() == 19 && bClean.charAt(4) == '-';
        if (aIsStandard && bIsStandard) {
            // On a tie the local value is kept.
            return aClean.compareTo(bClean) >= 0 ? a : b;
        }
        // Mixed or nonstandard shapes fall back to raw string order.
        return a.compareTo(b) >= 0 ? a : b;
    }

    /**
     * The literal text null in any case counts as blank, so it is never stored as a real value.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * The unchecked generic cast lets a checked throwable escape undeclared. The declared return
     * type lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static String getTag() {
        // Returns null once the class is recorded as crashed, and the fixed tag otherwise.
        if (CrashGuard.crashedObjects.contains(IncrementalSyncManager.class)) return null;
        return "l08";
    }

    public static Timer getTimer(IncrementalSyncManager incrementalSyncManager) {
        if (CrashGuard.crashedObjects.contains(IncrementalSyncManager.class)) return null;
        try {
            // A ClassCastException here, for example on a kind-2 instance whose third is a DAO,
            // goes to CrashGuard.handle and yields null.
            return (Timer) incrementalSyncManager.third;
        } catch (Throwable th) {
            CrashGuard.handle(IncrementalSyncManager.class, th);
            return null;
        }
    }

    /**
     * Builds, but does not send, a POST to appId/app_indexing carrying the given id as tree, plus
     * app version, platform, request type and the session id. It returns null when the class is
     * marked crashed, when postId is null, or on any throwable.
     */
    public static GraphRequest buildIndexingRequest(String postId, AccessToken accessToken, String appId) {
        if (CrashGuard.crashedObjects.contains(IncrementalSyncManager.class) || postId == null) return null;
        try {
            Locale locale = Locale.US;
            GraphRequest newRequest = GraphRequest.newPostRequest(accessToken, appId + "/app_indexing", null, null);
            Bundle parameters = newRequest.getParameters();
            // Starts from the request's own bundle when present, so its existing parameters are
            // kept.
            if (parameters == null) {
                parameters = new Bundle();
            }
            parameters.putString("tree", postId);
            HashSet loggingBehaviors = SdkContext.loggingBehaviors;
            // Called before SdkContext.applicationContext is read below.
            Validate.sdkInitialized();
            Context context = SdkContext.applicationContext;
            String appVersion = "";
            // An unknown package leaves app_version as an empty string instead of failing the
            // request.
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            parameters.putString("app_version", appVersion);
            parameters.putString("platform", "android");
            parameters.putString("request_type", "app_indexing");
            parameters.putString("device_session_id", SessionIds.getSessionId());
            newRequest.setParameters(parameters);
            // The response is handled by IndexingCallback once the caller executes the request.
            newRequest.setCallback(new IndexingCallback());
            return newRequest;
        } catch (Throwable th) {
            CrashGuard.handle(IncrementalSyncManager.class, th);
            return null;
        }
    }
}
