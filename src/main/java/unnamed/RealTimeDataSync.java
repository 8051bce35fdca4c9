/*
 * Keeps a local product batch table and the app's UI in step with one team's records through Parse
 * LiveQuery. start tears down any previous state, records the team id, sets active and queues a
 * ReconnectTask on the single-threaded liveQueryExecutor. connect checks for a session, builds the
 * client, then subscribes to ProductBatch and notification queries filtered by teamId. Created
 * objects are merged into or inserted through the DAO in handleProductBatchCreate, which reports
 * to CallbackRegistry. The flags active, connected and connecting are read and written from caller
 * threads and executors alike, and teardown resets all of them.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ProductBatchParse;
import com.example.hxhapp.parse.SessionManager;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 实时数据同步服务类
 * 基于 Parse Server LiveQuery 订阅团队数据变更，保持多设备间数据一致。
 *
 * <p>核心功能：</p>
 * <ul>
 *   <li><b>多设备实时同步</b>：订阅 ProductBatch 集合的增删改事件，实时处理数据变更</li>
 *   <li><b>管理员通知</b>：接收并显示 RealTimeNotification 的实时通知</li>
 *   <li><b>断线处理</b>：通道不可用时节流告警并重新发起连接</li>
 * </ul>
 *
 * <p>使用方式：通过 {@link #getInstance(Context)} 获取单例实例。</p>
 */
public final class RealTimeDataSync {

    /**
     * 实时通知集合名称（前端接收管理员通知）
     */
    private static final String NOTIFICATION_CLASS = "RealTimeNotification";

    /**
     * 团队同步通知渠道ID（Android通知系统）
     */
    private static final String TEAM_SYNC_CHANNEL_ID = "team_sync_channel";

    /**
     * 断线警告冷却时间（毫秒），抑制短时间内重复的断开警告
     */
    private static final long DISCONNECT_WARN_INTERVAL_MS = 300000L;

    /**
     * 单例实例
     */
    public static RealTimeDataSync instance;

    /**
     * Android 应用上下文
     */
    public final Context context;

    /**
     * Parse LiveQuery 客户端（WebSocket 连接）
     */
    public ParseLiveQueryClient liveQueryClient;

    /**
     * LiveQuery 操作执行器（单线程）
     */
    public final ExecutorService liveQueryExecutor;

    /**
     * Parse 会话执行器（单线程）
     */
    public final ExecutorService sessionExecutor;

    /**
     * 当前订阅的产品批次集合查询
     */
    public ParseQuery productQuery;

    /**
     * 当前订阅的实时通知集合查询（按 teamId 过滤）
     */
    public ParseQuery notificationQuery;

    /**
     * 产品批次订阅句柄
     */
    public SubscriptionHandling productSubscription;

    /**
     * 实时通知订阅句柄
     */
    public SubscriptionHandling notificationSubscription;

    /**
     * LiveQuery 是否已激活（start 后为 true，teardown 重置）
     */
    public boolean active = false;

    /**
     * 最近一次活动时间戳
     */
    public volatile long lastActivityTime = 0L;

    /**
     * 是否正在进行会话同步（防止重复提交）
     */
    public volatile boolean connecting = false;

    /**
     * 是否已连接到 LiveQuery 服务器（通道健康标志）
     */
    public volatile boolean connected = false;

    /**
     * 轻量级同步时间存储（用于追踪最后一次同步时间）
     */
    public final IncrementalSyncManager syncTimeStore;

    /**
     * 上次输出断线警告的时间戳
     */
    public volatile long lastWarnTime = 0L;

    /**
     * 当前订阅的团队ID
     */
    public String currentTeamId;

    /**
     * 构造函数
     */
    public RealTimeDataSync(final Context context) {
        this.context = context;
        // Each executor runs its tasks one at a time in submission order, so queued connection
        // steps never overlap each other or the session tasks.
        this.liveQueryExecutor = Executors.newSingleThreadExecutor();
        this.sessionExecutor = Executors.newSingleThreadExecutor();
        this.syncTimeStore = new IncrementalSyncManager(context);
    }

    /**
     * 将服务器地址规范化为 LiveQuery 使用的地址（http/https 换成 ws/wss，以 /parse 结尾）
     */
    public static String formatTeamUuid(String rawUuid) {
        // Blank input is logged and yields null.
        if (rawUuid.trim().isEmpty()) {
            LogHelper.log("");
            return null;
        }
        // An https address ending in /parse/ becomes wss and loses its final slash, and is then
        // returned as is. One ending in a bare slash gets parse appended, and any other gets
        // /parse.
        String hex = rawUuid.trim().replace("http://", "ws://").replace("https://", "wss://");
        // Stripping the slash first lets the following check catch both the /parse/ and /parse
        // endings.
        if (hex.endsWith("/parse/")) hex = hex.substring(0, hex.length() - 1);
        if (hex.endsWith("/parse")) return hex;
        if (hex.endsWith("/")) return hex + "parse";
        return hex + "/parse";
    }

    /**
     * 将 Parse 对象转换为本地产品批次记录，失败时返回 null
     */
    public static BatchRecord parseProductBatch(final ParseObject object) {
        // ProductBatchParse objects convert themselves. Any other ParseObject is read field by
        // field, and an exception anywhere in that read discards the whole record by returning
        // null.
        if (object instanceof ProductBatchParse) return ((ProductBatchParse) object).toLocal();
        try {
            BatchRecord batch = new BatchRecord();
            batch.setObjectId(object.getObjectId());
            batch.setBarcode(object.getString("barcode"));
            batch.setProductName(object.getString("productName"));
            batch.setManufactureDate(object.getString("manufactureDate"));
            // An unparsable shelfLife or quantity becomes 0. A missing one leaves the setter
            // uncalled, so the record keeps its default.
            String shelfLifeStr = object.getString("shelfLife");
            if (shelfLifeStr != null) {
                try {
                    batch.setShelfLife(Integer.parseInt(shelfLifeStr));
                } catch (NumberFormatException ignored) {
                    batch.setShelfLife(0);
                }
            }
            batch.setShelfLifeUnit(object.getString("shelfLifeUnit"));
            batch.setExpirationDate(object.getString("expirationDate"));
            batch.setReturnable(object.getString("returnable"));
            String quantityStr = object.getString("quantity");
            if (quantityStr != null) {
                try {
                    batch.setQuantity(Integer.parseInt(quantityStr));
                } catch (NumberFormatException ignored) {
                    batch.setQuantity(0);
                }
            }
            batch.setArea(object.getString("area"));
            batch.setCategory(object.getString("category"));
            batch.setSaveTime(object.getString("saveTime"));
            batch.setNote(object.getString("note"));
            batch.setChecked(object.getBoolean("isChecked"));
            batch.setDeleted(object.getBoolean("isDeleted"));
            batch.setTeamId(object.getString("teamId"));
            // Any Number is accepted, so an Integer or a Double from the server is narrowed to
            // long. A missing or non-numeric version gives 0.
            Object versionObj = object.get("version");
            if (versionObj instanceof Number) batch.setVersion(((Number) versionObj).longValue());
            else batch.setVersion(0L);

            // Prefers the server's updatedAt, then a lastModified date field, and finally the
            // current time, so lastModified is never null.
            Date parseUpdatedAt = object.getUpdatedAt();
            if (parseUpdatedAt == null) parseUpdatedAt = object.getDate("lastModified");
            if (parseUpdatedAt == null) parseUpdatedAt = new Date();
            batch.setLastModified(parseUpdatedAt);

            batch.setUploaderRole(object.getString("uploaderRole"));
            batch.setUploaderName(object.getString("uploaderName"));
            batch.setDeletedBy(object.getString("deletedBy"));
            Date deletedAt = object.getDate("deletedAt");
            // deletedAt is set only when the server supplies one.
            if (deletedAt != null) batch.setDeletedAt(deletedAt);
            return batch;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 获取 RealTimeDataSync 单例实例
     */
    public static synchronized RealTimeDataSync getInstance(final Context context) {
        // Synchronized so that concurrent first calls create a single instance. It keeps the
        // application context rather than the caller's, and later calls ignore their argument.
        RealTimeDataSync hub = instance;
        if (hub == null) {
            hub = new RealTimeDataSync(context.getApplicationContext());
            instance = hub;
        }
        return hub;
    }

    /**
     * 判断远程产品批次是否与本地不同且需要应用（版本更高，或版本相同但字段有差异）
     */
    public static boolean isChanged(final BatchRecord local, final BatchRecord remote) {
        try {
            // Version decides first: a higher remote version always applies and a lower one never
            // does. Fields are compared only at equal versions. Example: local 3 and remote 4
            // return true at once, while local 4 and remote 3 return false.
            if (remote.getVersion() > local.getVersion()) return true;
            if (remote.getVersion() != local.getVersion()) return false;
            // objectId, teamId, uploader fields, deletedBy, deletedAt and lastModified are not
            // compared. A change in only those at the same version counts as unchanged.
            return !stringsEqual(local.getBarcode(), remote.getBarcode())
                    || !stringsEqual(local.getProductName(), remote.getProductName())
                    || !stringsEqual(local.getManufactureDate(), remote.getManufactureDate())
                    || !stringsEqual(local.getExpirationDate(), remote.getExpirationDate())
                    || local.getShelfLife() != remote.getShelfLife()
                    || !stringsEqual(local.getShelfLifeUnit(), remote.getShelfLifeUnit())
                    || !stringsEqual(local.getReturnable(), remote.getReturnable())
                    || local.getQuantity() != remote.getQuantity()
                    || local.isChecked() != remote.isChecked()
                    || local.isDeleted() != remote.isDeleted()
                    || !stringsEqual(local.getArea(), remote.getArea())
                    || !stringsEqual(local.getCategory(), remote.getCategory())
                    || !stringsEqual(local.getSaveTime(), remote.getSaveTime())
                    || !stringsEqual(local.getNote(), remote.getNote());
        } catch (Exception ignored) {
            // Any exception, such as a null record, counts as no change.
            return false;
        }
    }

    /**
     * 空值安全的字符串比较（两者均为 null 视为相等）
     */
    public static boolean stringsEqual(final String a, final String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        // The comparison is exact, so case or trailing spaces make strings differ.
        return a.equals(b);
    }

    /**
     * 确保存在可用的 Parse 会话，LiveQuery 订阅前调用
     */
    public final boolean ensureSession2() {
        try {
            String uid, tid;
            SharedPreferences sp = PreferencesHelper.getPreferences(context);
            uid = sp.getString("user_id", "");
            tid = sp.getString("current_team_id", "");
            // Guards against a stored null before trim is called.
            if (uid == null) uid = "";
            if (tid == null) tid = "";
            // When both a user id and a team id are non-blank, SessionManager decides. Otherwise,
            // or if reading preferences or that call throws, the result only says whether Parse
            // has a cached current user.
            if (!uid.trim().isEmpty() && !tid.trim().isEmpty()) {
                return SessionManager.getInstance(context).ensureSession(tid, uid);
            }
            return ParseUser.getCurrentUser() != null;
        } catch (Exception e) {
            Log.w("RealTimeDataSyncService", "LiveQuery 会话准备失败", e);
            return ParseUser.getCurrentUser() != null;
        }
    }

    /**
     * 将上次同步时间戳格式化为人类可读字符串
     */
    public final String formatLastSync(String teamId) {
        try {
            long t = syncTimeStore.getLastSyncTime(teamId);
            // A stored 0 is treated as never synced and returns without formatting. Other values
            // are epoch milliseconds formatted in the device locale, and any failure returns the
            // localized unknown text.
            if (t == 0L) return "";
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return fmt.format(new Date(t));
        } catch (Exception ignored) {
            return context.getString(R.string.sync_last_sync_unknown);
        }
    }

    /**
     * 将 create 事件的处理投递到后台任务执行器
     */
    public final void scheduleCreate(final ParseObject object) {
        // The object is handed to ScheduleCreateTask on TaskExecutor2, so this call returns
        // without doing the work itself.
        TaskExecutor2.getInstance().execute(new ScheduleCreateTask(this, object, (byte) 3));
    }

    /**
     * ProductBatch create 事件处理
     * 最近已同步过则跳过；本地已有对应条目则合并更新，否则新增。
     */
    public final void handleProductBatchCreate(final ParseObject object) {
        final Context ctx = context;
        try {
            String objectId = object.getObjectId();
            String myDeviceId;
            try {
                myDeviceId = ParseManager.getInstance().getOrCreateDeviceId();
            } catch (Exception ignored) { myDeviceId = ""; }
            // Objects reported as recently synced for this device are skipped before any
            // conversion or database access.
            if (MainActivity.isRecentlySynced(ctx, objectId, myDeviceId)) return;

            BatchRecord remote = parseProductBatch(object);
            // A record that cannot be converted is dropped without a log entry.
            if (remote == null) return;

            ZipFileRepository dao = AppDatabase.getInstance(ctx)
                    .getProductBatchDao();
            // The first lookup passes the objectId to dao.getItemByName.
            BatchRecord local = dao.getItemByName(objectId);

            // Without that match, dao.insertEntry is called with the barcode, manufacture date,
            // expiration date and the trimmed, upper-cased area, so " a1 " becomes "A1". This step
            // is skipped when the remote barcode is null.
            if (local == null && remote.getBarcode() != null) {
                BatchRecord byAam = dao.insertEntry(remote.getBarcode(),
                        remote.getManufactureDate(),
                        remote.getExpirationDate(),
                        EntryMerger.trimOrEmpty(remote.getArea()).toUpperCase(Locale.ROOT));
                // 命中条目尚无 objectId（本机刚保存、上传的那条）或与远端记录一致时，才视为要合并的本地条目
                if (byAam != null && (EntryMerger.trimOrEmpty(byAam.getObjectId()).isEmpty()
                        || byAam.getObjectId().equals(remote.getObjectId()))) {
                    local = byAam;
                }
            }

            // A matched row is merged with the remote record and keeps its localId, so update
            // targets the same row. Listeners get code 2 for an update and code 1 for an insert.
            if (local != null) {
                BatchRecord merged = EntryMerger.mergeEntries(local, remote);
                merged.setLocalId(local.getLocalId());
                dao.update(merged);
                CallbackRegistry.getInstance(ctx).notifyChange(merged, 2);
            } else {
                BatchRecord existingByName = dao.getItemByName(objectId);
                if (existingByName != null) {
                    BatchRecord merged = EntryMerger.mergeEntries(existingByName, remote);
                    merged.setLocalId(existingByName.getLocalId());
                    dao.update(merged);
                    CallbackRegistry.getInstance(ctx).notifyChange(merged, 2);
                } else {
                    remote.setObjectId(objectId);
                    dao.insert(remote);
                    CallbackRegistry.getInstance(ctx).notifyChange(remote, 1);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the event is dropped; nothing here retries it.
            Log.w("RealTimeDataSyncService", "handleProductBatchCreateInternal failed: " + e.getMessage(), e);
        }
    }

    /**
     * 初始化 LiveQuery 客户端
     * 服务器地址依次取自偏好设置、已初始化的 ParseManager 与默认地址。
     */
    public final void initClient() {
        try {
            String targetUrl = PreferencesHelper.getPreferences(context).getString("parse_server_url", "");
            if (targetUrl.isEmpty()) {
                try {
                    ParseManager pm = ParseManager.getInstance();
                    if (pm != null && pm.initialized) targetUrl = pm.serverUrl;
                } catch (Exception ignored) {}
            }
            if (targetUrl.isEmpty()) targetUrl = "https://sync.example/parse";
            if (targetUrl.isEmpty()) throw new RuntimeException("");
            // The address is converted for WebSocket use before URI.create. Any previous client is
            // disconnected before the field is replaced.
            String liveQueryUrl = formatTeamUuid(targetUrl);
            URI serverUri = URI.create(liveQueryUrl);
            if (liveQueryClient != null) liveQueryClient.disconnect();
            liveQueryClient = ParseLiveQueryClient.Factory.getClient(serverUri);
        } catch (Exception e) {
            // A failure marks the channel down. The fallback triggerSync does nothing unless start
            // is in effect and no session task is pending.
            connected = false;
            // 初始化失败时触发一次会话同步作为兜底
            triggerSync();
        }
    }

    /**
     * 记录最近活动时间并标记通道可用
     */
    public final void markActivity() {
        lastActivityTime = System.currentTimeMillis();
        // Any activity refreshes the timestamp and marks the channel up. The check skips the
        // volatile write when the channel is already up.
        if (!connected) connected = true;
    }

    /**
     * 处理连接断开事件
     * 按冷却时间节流，标记通道不可用并在 liveQueryExecutor 上重新发起连接。
     */
    public final void handleDisconnect(final String reason) {
        // Ignored unless start is in effect. Warnings and reconnects are throttled together over
        // the 300000 ms window. A second disconnect 60 s after the first returns at once and
        // leaves connected untouched. One 5 minutes or more later logs a warning and queues
        // another ReconnectTask.
        if (active) {
            long now = System.currentTimeMillis();
            if (now - lastWarnTime < DISCONNECT_WARN_INTERVAL_MS) return;
            lastWarnTime = now;
            connected = false;
            Log.w("RealTimeDataSyncService", "LiveQuery 通道不可用（" + reason + "");
            try {
                // A rejected submission is logged instead of being thrown to the caller.
                liveQueryExecutor.execute(new ReconnectTask(this, (byte) 3));
            } catch (Exception e) {
                Log.w("RealTimeDataSyncService", "", e);
            }
        }
    }

    /**
     * 发送实时广播（Android 内部广播，供 UI 层接收并显示）
     */
    public final void sendRealTimeBroadcast(final String type, final String operator, final String product, final String quantity, final String message) {
        final Context ctx = context;
        try {
            Intent intent = new Intent("com.example.hxhapp.ACTION_REAL_TIME_NOTIFICATION");
            // Restricting the intent to this package limits delivery to the app's own receivers.
            // The intent carries the five values plus the send time in epoch milliseconds, and any
            // failure is swallowed.
            intent.setPackage(ctx.getPackageName());
            intent.putExtra("notificationType", type);
            intent.putExtra("operatorName", operator);
            intent.putExtra("productName", product);
            intent.putExtra("quantity", quantity);
            intent.putExtra("message", message);
            intent.putExtra("timestamp", System.currentTimeMillis());
            ctx.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 显示系统通知（Android NotificationManager）
     */
    public final void showNotification(final String message) {
        final Context ctx = context;
        try {
            NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a notification manager nothing is shown.
            if (manager == null) return;
            String channelName = ctx.getString(R.string.sync_notif_channel_team);
            NotificationChannel channel = new NotificationChannel(TEAM_SYNC_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // The channel is registered before each post. Re-registering an existing id updates it
            // rather than adding a second channel.
            manager.createNotificationChannel(channel);
            NotificationBuilder builder = new NotificationBuilder(ctx, TEAM_SYNC_CHANNEL_ID);
            builder.notification.icon = android.R.drawable.ic_dialog_info;
            builder.contentTitle = NotificationBuilder.limitLength(ctx.getString(R.string.sync_notif_title_team));
            builder.contentText = NotificationBuilder.limitLength(message);
            builder.setAutoCancel(true);
            builder.priority = 0;
            // The id is the current time cast to int, so successive notifications usually get
            // different ids and do not replace each other.
            manager.notify((int) System.currentTimeMillis(), builder.build());
        } catch (Exception ignored) {
        }
    }

    /**
     * 按团队启动 LiveQuery 订阅；团队未变且已激活时不做处理，否则拆除旧订阅后重新连接。
     */
    public final void start(final String teamIdsCsv) {
        // Null or blank input is ignored. The argument is used whole as the team id, without
        // trimming or splitting on commas.
        if (teamIdsCsv == null || teamIdsCsv.trim().isEmpty()) return;
        String newTeamId = teamIdsCsv;
        // Calling again for the active team returns early, so live subscriptions are not dropped
        // and rebuilt.
        if (active && newTeamId.equals(currentTeamId)) return;
        // teardown clears currentTeamId, active and connected, so it must run before those fields
        // are set for the new team.
        teardown();
        currentTeamId = newTeamId;
        active = true;
        // connected stays false until markActivity sets it.
        connected = false;
        // 在 liveQueryExecutor 上发起连接
        liveQueryExecutor.execute(new ReconnectTask(this, (byte) 0));
    }

    /** Starts for the team stored as the current one. */
    public final void start() {
        // A missing key gives blank input, so nothing starts.
        start(PreferencesHelper.getPreferences(context).getString("current_team_id", ""));
    }

    public final void startSync(String teamId) {
        start(teamId);
    }

    public final void stop() {
        teardown();
    }

    /**
     * 触发一次会话同步，任务提交到 sessionExecutor。
     */
    public final void triggerSync() {
        // Does nothing while a session task is pending or before start, and also needs a non-blank
        // current team.
        if (connecting || !active) return;
        String teamId = currentTeamId;
        if (teamId == null || teamId.trim().isEmpty()) return;
        String sessionToken;
        try {
            SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(context);
            // The trimmed stored user_id is used as the session token. If it is empty, the call
            // returns only after the device id lookup has already run.
            String token = sharedPreferences.getString("user_id", "");
            sessionToken = token != null ? token.trim() : "";
        } catch (Exception e) {
            sessionToken = "";
        }
        String deviceId = "";
        try {
            deviceId = ParseManager.getInstance().getOrCreateDeviceId();
        } catch (Exception ignored) {
        }
        if (sessionToken == null || sessionToken.isEmpty()) return;
        // connecting is set before submission so that a second call returns early. Within this
        // class only teardown clears it.
        connecting = true;
        sessionExecutor.execute(new SessionTask(this, sessionToken, deviceId, (byte) 1));
    }

    /**
     * 取消全部订阅并断开 LiveQuery 客户端
     */
    public final void teardown() {
        try {
            // Flags are cleared first, so handleDisconnect and triggerSync see the sync as stopped
            // even if a later step throws.
            active = false;
            connecting = false;
            currentTeamId = null;
            connected = false;
            // 取消产品批次订阅
            if (productSubscription != null && productQuery != null) {
                liveQueryClient.unsubscribe(productQuery, productSubscription);
                productSubscription = null;
                productQuery = null;
            }
            // 取消实时通知订阅
            if (notificationSubscription != null && notificationQuery != null) {
                liveQueryClient.unsubscribe(notificationQuery, notificationSubscription);
                notificationSubscription = null;
                notificationQuery = null;
            }
            // Disconnecting comes after both unsubscribes. Nulling the field makes the subscribe
            // methods return early until initClient builds a new client.
            if (liveQueryClient != null) {
                liveQueryClient.disconnect();
                liveQueryClient = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 订阅 ProductBatch 事件（create / update / delete / enter / leave）
     */
    public final void subscribeProductBatches() {
        try {
            // Without a client nothing is subscribed.
            if (liveQueryClient == null) return;
            productQuery = ParseQuery.getQuery("ProductBatch");
            // Only ProductBatch objects whose teamId equals currentTeamId are delivered.
            productQuery.whereEqualTo("teamId", currentTeamId);
            this.productSubscription = liveQueryClient.subscribe(productQuery);
            // Each event type gets its own LiveQueryHandler: tags 0 to 4 map to create, update,
            // delete, enter and leave in that order.
            this.productSubscription.handleEvent(SubscriptionHandling.Event.CREATE, new LiveQueryHandler(this, (byte) 0));
            this.productSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, new LiveQueryHandler(this, (byte) 1));
            this.productSubscription.handleEvent(SubscriptionHandling.Event.DELETE, new LiveQueryHandler(this, (byte) 2));
            this.productSubscription.handleEvent(SubscriptionHandling.Event.ENTER, new LiveQueryHandler(this, (byte) 3));
            this.productSubscription.handleEvent(SubscriptionHandling.Event.LEAVE, new LiveQueryHandler(this, (byte) 4));
            // ReconnectTask tag 1 is queued behind any work already on liveQueryExecutor.
            liveQueryExecutor.execute(new ReconnectTask(this, (byte) 1));
        } catch (Exception e) {
            Log.w("RealTimeDataSyncService", "", e);
            // A failure marks the channel down and enters the throttled disconnect path. That path
            // queues a retry only while active and outside the warning window.
            connected = false;
            handleDisconnect("" + e.getMessage());
        }
    }

    /**
     * 订阅实时通知（RealTimeNotification），按当前 teamId 过滤。
     */
    public final void subscribeNotifications() {
        try {
            if (liveQueryClient == null || currentTeamId == null) return;
            notificationQuery = ParseQuery.getQuery(NOTIFICATION_CLASS);
            // A non-null but empty team id subscribes without any teamId filter.
            if (!(currentTeamId == null || currentTeamId.isEmpty())) {
                notificationQuery.whereEqualTo("teamId", currentTeamId);
            }
            this.notificationSubscription = liveQueryClient.subscribe(notificationQuery);
            // Only CREATE runs a LiveQueryHandler (tag 6); enter, update and delete get
            // ExceptionUtil handlers.
            this.notificationSubscription.handleEvent(SubscriptionHandling.Event.CREATE, new LiveQueryHandler(this, (byte) 6));
            this.notificationSubscription.handleEvent(SubscriptionHandling.Event.ENTER, new ExceptionUtil());
            this.notificationSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, new ExceptionUtil());
            this.notificationSubscription.handleEvent(SubscriptionHandling.Event.DELETE, new ExceptionUtil());
            // Failures here are swallowed without changing connected or calling handleDisconnect.
            liveQueryExecutor.execute(new ReconnectTask(this, (byte) 2));
        } catch (Exception e) {
        }
    }

    /**
     * 连接管理：init → 订阅 ProductBatch → 订阅 RealTimeNotification
     */
    public final void connect() {
        try {
            // Proceeds if either check passes. The second check matters when ensureSession2
            // delegated to SessionManager and got false.
            if (!ensureSession2() && ParseUser.getCurrentUser() == null) {
                // 无可用会话：跳过本次订阅
                Log.w("RealTimeDataSyncService", "LiveQuery 无可用会话，跳过订阅（由常驻轮询兜底）");
                return;
            }
            // Order matters: both subscribe methods return early without a client, and both filter
            // on the currentTeamId set by start.
            initClient();
            subscribeProductBatches();
            subscribeNotifications();
        } catch (Exception e) {
            Log.w("RealTimeDataSyncService", "", e);
            // An exception from any step marks the channel down and enters the throttled reconnect
            // path.
            connected = false;
            handleDisconnect("" + e.getMessage());
        }
    }
}
