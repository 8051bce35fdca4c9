/*
 * Activity that exchanges product batches with another device on the same network. Devices find
 * each other through NSD: one registers a DNS-SD service of type _hxhsync._tcp. on its server
 * port, and the other browses for that type. Button, list and NSD callbacks are separate listener
 * objects that call back into the public fields and methods here. handleConnection reads the
 * peer's batches, imports them in one database transaction and replies with the local batches. The
 * exchange runs either over an encrypted channel keyed from a secret string or as plain
 * line-delimited JSON. Discovery and the server are stopped on back, pause and destroy.
 */
package com.example.hxhapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.BatchDao;
import unnamed.EncryptedChannel;
import unnamed.EntryMerger;
import unnamed.LanClickListener;
import unnamed.ListItemClickHandler;
import unnamed.ProductBatch;
import unnamed.ProductBatchDao;
import unnamed.ProductBatchQuery;
import unnamed.ProductQuery;
import unnamed.ProductQueryTask;
import unnamed.RoomRunner;
import unnamed.SensorSupplier;
import unnamed.ServiceDiscoveryListener;
import unnamed.ServiceRegistrationListener;
import unnamed.ServiceResolveListener;
import unnamed.SnackbarHelper;
import unnamed.StatusRunnable;
import unnamed.SyncRunnable;
import unnamed.SyncTask2;

public class LanSyncActivity extends BaseActivity {
    public volatile String lastStatus = "";
    public boolean discovering = false;
    private static final String SERVICE_TYPE = "_hxhsync._tcp.";
    public String serviceName;
    public static final SecureRandom secureRandom = new SecureRandom();
    /** secureRandom under the name the sync accept path reads. */
    public static final SecureRandom random = secureRandom;
    public NsdManager nsdManager;
    public ServiceDiscoveryListener discoveryListener;
    public ServiceResolveListener resolveListener;
    public ServiceRegistrationListener registrationListener;

    public ServerSocket serverSocket;
    public Thread serverThread; // 用于管理服务器线程
    public int serverPort; // 服务器监听端口
    /**
     * The lifecycle methods read this to decide whether stopServer must run, and stopServer clears
     * it before anything else.
     */
    public final AtomicBoolean serverRunning = new AtomicBoolean(false); // 服务器运行状态
    
    // 客户端：存储发现的服务
    public final ArrayList<NsdServiceInfo> foundServices = new ArrayList<>();
    public final HashMap<String, NsdServiceInfo> resolvedDevices = new HashMap<>();
    public ArrayAdapter<String> deviceAdapter;

    public Button startServerButton;
    public Button discoverButton;
    public ListView devicesList;
    public TextView statusText;

    public String cachedTeamId = "";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * This task is removed from uiHandler in onDestroy, so a pending timeout cannot run against a
     * destroyed activity.
     */
    public final SyncRunnable timeoutTask = new SyncRunnable(this, (byte) 8);

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots, screen recording and the recents thumbnail from capturing
        // this screen.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lan_sync);

        startServerButton = findViewById(R.id.start_server_button);
        discoverButton = findViewById(R.id.discover_services_button);
        devicesList = findViewById(R.id.devices_list);
        statusText = findViewById(R.id.status_text_view);

        statusText.setOnClickListener(new LanClickListener(this, (byte) 0));

        // 生成设备编号: HXH_随机4位字符_MMdd_HHmm
        StringBuilder randomStr = new StringBuilder();
        // The random value is only a human-readable label: 4 characters drawn from 36, followed by
        // month-day and hour-minute digits.
        Random random = new Random();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 4; i++) {
            randomStr.append(chars.charAt(random.nextInt(chars.length())));
        }
        String datetimeStr = DateFormat.format("MMdd_HHmm", new Date()).toString();
        // deviceName is set here and later advertised by registerService as a TXT attribute, so
        // registration must not happen before onCreate.
        deviceName = "HXH_" + randomStr.toString() + "_" + datetimeStr;
        
        // 服务名称使用设备名称
        serviceName = "HXHApp_" + deviceName;
        
        // 创建设备列表适配器
        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        devicesList.setAdapter(deviceAdapter);
        
        nsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        
        // 启动服务器按钮
        startServerButton.setOnClickListener(new LanClickListener(this, (byte) 1));

        // 发现设备按钮
        discoverButton.setOnClickListener(new LanClickListener(this, (byte) 2));
        
        // 设备列表点击
        devicesList.setOnItemClickListener(new ListItemClickHandler(this, (byte) 2));

        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new LanClickListener(this, (byte) 3));

        showStatus("准备就绪，点击按钮开始同步");
        
    }

    private static final String PREF_CURRENT_TEAM_ID = "current_team_id";

    public final String getCurrentTeamId() {
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        String teamId = prefs.getString(PREF_CURRENT_TEAM_ID, "");
        // The extra null check guarantees callers always receive a non-null id, with empty meaning
        // that no team is selected.
        return (teamId != null) ? teamId : "";
    }

    public final List<ProductBatch> loadProducts(AppDatabase db) {
        String teamId = getCurrentTeamId();
        // With a team selected, only that team's batches are loaded. Otherwise the DAO's
        // getAllPending supplies the list, so what gets sent depends on whether a team is set.
        if (teamId != null && !teamId.isEmpty()) {
            return (List<ProductBatch>) RoomRunner.execute((AppDatabase_Impl) db.getProductBatchDao().db, true, false,
                    new ProductQueryTask(teamId, (byte) 3));
        } else {
            return db.getProductBatchDao().getAllPending();
        }
    }

    public static String bytesToHex(byte[] bytes) {
        // Each byte becomes two lowercase hex digits, with negative bytes printed unsigned; for
        // example, byte -1 gives "ff" and 10 gives "0a". The output is twice the input length.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format(Locale.getDefault(), "%02x", b));
        return sb.toString();
    }

    public static String derivePairingCode(String sharedSecret, String challenge) {
        try {
            // Both peers must use the same secret and challenge to get the same code. The
            // challenge serves as the PBKDF2 salt, with 120000 iterations of HMAC-SHA256 and a
            // 256-bit output. The derived bytes are hex-encoded and then hashed again, which
            // yields 64 hex characters.
            PBEKeySpec spec = new PBEKeySpec(sharedSecret.toCharArray(), challenge.getBytes(StandardCharsets.UTF_8), 120000, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            byte[] codeBytes = factory.generateSecret(spec).getEncoded();
            // Wipes the password copy that the spec holds, once the key bytes are extracted.
            spec.clearPassword();
            return sha256Hex(bytesToHex(codeBytes));
        } catch (Exception e) {
            Log.e("LanSyncActivity", "v3 配对证明计算失败", e);
            // On any failure an empty string is returned instead of a code.
            return "";
        }
    }

    /**
     * This is a fixed epoch-millisecond cutoff, and the check is true only strictly after that
     * instant.
     */
    private static final long EXPIRY_MS = 1773984000000L;
    public static boolean isTrialExpired() {
        return System.currentTimeMillis() > EXPIRY_MS;
    }

    public static String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The 32-byte digest becomes 64 lowercase hex characters; an empty string is returned
            // if the digest cannot be computed.
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.getDefault(), "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e("LanSyncActivity", "SHA-256 计算失败", e);
            return "";
        }
    }

    public final void registerService(int port) {
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        try {
            // The timestamp suffix gives each registration a distinct advertised name. The
            // readable deviceName travels separately as the TXT attribute below.
            serviceInfo.setServiceName("HXHApp_" + System.currentTimeMillis());
            serviceInfo.setServiceType(SERVICE_TYPE);
            serviceInfo.setPort(port);
            serviceInfo.setAttribute("deviceName", deviceName);

            try {
                // Registration is asynchronous: its result arrives on whatever
                // registrationListener is currently set, and stopServer later unregisters with
                // that same object.
                nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
            } catch (Exception e) {
                showStatus("服务注册失败: " + e.getMessage());
            }
        } catch (Exception ex) {
            showStatus("准备服务信息失败: " + ex.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    public final void startDiscovery() {
        // Fresh listener objects are created for each search, because NsdManager rejects a
        // listener that is still registered from an earlier discovery.
        resolveListener = new ServiceResolveListener(this);

        discoveryListener = new ServiceDiscoveryListener(this);

        // Results from a previous search are cleared before the new one starts, so the list shows
        // only devices found this time.
        foundServices.clear();
        resolvedDevices.clear();
        deviceAdapter.clear();

        try {
            nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
            // The flag is set only after discoverServices returns without throwing, so the
            // lifecycle methods stop only a discovery that was actually started.
            discovering = true;
            discoverButton.setText("停止搜索");
            showStatus("正在搜索设备...");
            discoverButton.setEnabled(true);
        } catch (Exception e) {
            SnackbarHelper.showShort(this, "搜索设备失败: " + e.getMessage());
            showStatus("搜索启动失败");
            discoverButton.setEnabled(true);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void stopDiscovery() {
        // An exception from stopping is ignored, and the finally block resets the listener and the
        // flag either way, so a second call does nothing.
        if (discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (Exception e) {
                // 忽略
            } finally {
                discoveryListener = null;
                discovering = false;
            }
        }
        // The UI reset is posted even when no discovery was active.
        runOnUiThread(new SyncRunnable(this, (byte) 6));
    }

    @SuppressLint("SetTextI18n")
    public final void stopServer() {
        serverRunning.set(false);
        if (registrationListener != null) {
            try {
                nsdManager.unregisterService(registrationListener);
            } catch (Exception e) {
                // 忽略注销异常
            } finally {
                registrationListener = null;
            }
        }
        if (serverSocket != null) {
            try {
                // Closing the socket releases a thread blocked in accept(), which an interrupt
                // alone does not do.
                serverSocket.close();
            } catch (IOException e) {
                // 忽略关闭异常
            } finally {
                serverSocket = null;
            }
        }
        if (serverThread != null) {
            try {
                serverThread.interrupt();
            } catch (Exception e) {
                // 忽略中断异常
            } finally {
                serverThread = null;
            }
        }
        runOnUiThread(new SyncRunnable(this, (byte) 7));
    }

    // 显示状态信息
    public final void showStatus(String message) {
        // runOnUiThread runs the update immediately on the main thread and posts it otherwise, so
        // this method can be called from network threads.
        runOnUiThread(new StatusRunnable(this, message, (byte) 1));
    }

    public String deviceName;

   @Deprecated
    @Override
    public final void onBackPressed() {
        // The same guarded teardown appears in onBackPressed, onPause and onDestroy. Each step
        // checks its state first, so repeat calls after onPause do nothing.
        if (discovering) {
            stopDiscovery();
        }
        if (serverRunning.get()) {
            stopServer();
        }
        super.onBackPressed();
    }
    
    // 在Activity暂停时停止服务和发现
    @Override
    public final void onPause() {
        // 停止发现和服务
        if (discovering) {
            stopDiscovery();
        }
        if (serverRunning.get()) {
            stopServer();
        }
        super.onPause();
    }
    
    // 在Activity销毁时完全清理资源
    @Override
    public final void onDestroy() {
        // 清理定时任务
        uiHandler.removeCallbacks(timeoutTask);
        // 停止发现和服务
        if (discovering) {
            stopDiscovery();
        }
        if (serverRunning.get()) {
            stopServer();
        }
        super.onDestroy();
    }


    public final void importRemoteData(JSONArray dataArray) {
        AppDatabase db = AppDatabase.getInstance(LanSyncActivity.this);
        ProductBatchDao dao = db.getProductBatchDao();
        String currentTeamId = getCurrentTeamId();
        SyncTask2 task = new SyncTask2(this, dataArray, dao, currentTeamId);
        // Room's runInTransaction rolls back everything the task wrote if it throws, so a failed
        // import leaves no partial rows.
        db.runInTransaction(new SensorSupplier(task, (byte) 16));
    }

    public static String readJsonMessage(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined without their terminators until the trimmed text starts and ends with a
        // matching brace or bracket. Reading also stops past 10,000,000 characters or at end of
        // stream. For example, the lines {"a": and 1} stop after the second line and return
        // {"a":1}.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
            String content = sb.toString().trim();
            if ((content.startsWith("{") && content.endsWith("}"))
                    || (content.startsWith("[") && content.endsWith("]"))
                    || sb.length() > 10_000_000) {
                break;
            }
        }
        return sb.toString();
    }

    public static boolean looksLikeJson(String json) {
        try {
            if (json == null || json.isEmpty()) return false;
            String trimmed = json.trim();
            // Leading text before the first "{" is skipped, or before the first "[" when there is
            // no brace; for example, ok {"a":1} becomes {"a":1}.
            if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
                if (trimmed.contains("{")) {
                    trimmed = trimmed.substring(trimmed.indexOf("{"));
                } else if (trimmed.contains("[")) {
                    trimmed = trimmed.substring(trimmed.indexOf("["));
                } else {
                    return false;
                }
            }
            // Text whose last character does not close its opening bracket is rejected before any
            // parsing.
            if ((trimmed.startsWith("{") && !trimmed.endsWith("}"))
                    || (trimmed.startsWith("[") && !trimmed.endsWith("]"))) {
                return false;
            }
            try {
                // An object parse is tried first and then an array parse; only a successful parse
                // returns true.
                new org.json.JSONObject(trimmed);
                return true;
            } catch (JSONException e) {
                try {
                    new JSONArray(trimmed);
                    return true;
                } catch (JSONException e2) {
                    if (trimmed.startsWith("{") && !trimmed.endsWith("}")) {
                        try { new org.json.JSONObject(trimmed + "}"); return true; } catch (JSONException ignored) {}
                    }
                    if (trimmed.startsWith("[") && !trimmed.endsWith("]")) {
                        try { new JSONArray(trimmed + "]"); return true; } catch (JSONException ignored) {}
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            // Any other runtime failure is treated as not JSON.
            return false;
        }
    }

    public static JSONArray toJsonArray(List<ProductBatch> products) throws JSONException {
        JSONArray array = new JSONArray();
        for (ProductBatch p : products) {
            // These keys must match the ones mergeProducts reads. Of them, only category and
            // saveTime are optional on the receiving side.
            JSONObject obj = new JSONObject();
            obj.put("barcode", p.getBarcode());
            obj.put("productName", p.getProductName());
            obj.put("manufactureDate", p.getManufactureDate());
            obj.put("shelfLife", p.getShelfLife());
            obj.put("shelfLifeUnit", p.getShelfLifeUnit());
            obj.put("expirationDate", p.getExpirationDate());
            obj.put("returnable", p.getReturnable());
            obj.put("quantity", p.getQuantity());
            obj.put("area", p.getArea());
            obj.put("category", p.getCategory());
            obj.put("saveTime", p.getSaveTime());
            array.put(obj);
        }
        return array;
    }

    public static Socket connectSocket(InetAddress host, int port) throws IOException {
        Socket socket = new Socket();
        try {
            InetSocketAddress address = new InetSocketAddress(host, port);
            // A 30-second limit applies to both connecting and each blocking read. The socket is
            // closed before the exception is rethrown, so a failed connect leaves nothing open.
            socket.connect(address, 30000);
            socket.setSoTimeout(30000);
            return socket;
        } catch (IOException e) {
            try { socket.close(); } catch (IOException ignored) {}
            throw e;
        }
    }

    public static void mergeProducts(JSONArray jsonArray, ProductBatchDao dao, String currentTeamId) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonProduct = jsonArray.getJSONObject(i);
            // A missing required key makes getString throw JSONException, which stops the loop and
            // leaves the later items unprocessed.
            String barcode = jsonProduct.getString("barcode");
            String productName = jsonProduct.getString("productName");
            String manufactureDate = jsonProduct.getString("manufactureDate");
            String shelfLife = jsonProduct.getString("shelfLife");
            String shelfLifeUnit = jsonProduct.getString("shelfLifeUnit");
            String expirationDate = jsonProduct.getString("expirationDate");
            String returnable = jsonProduct.getString("returnable");
            String quantity = jsonProduct.getString("quantity");
            String area = jsonProduct.getString("area");
            // A missing category defaults to "其他". An empty or missing saveTime keeps the entity's
            // own default instead of overwriting it.
            String category = jsonProduct.optString("category", "其他");
            String saveTime = jsonProduct.optString("saveTime", "");
            ProductBatch remoteEntity = new ProductBatch(barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate, returnable, quantity, area, category);
            if (!saveTime.isEmpty()) remoteEntity.setSaveTime(saveTime);
            // With a team selected, incoming items are stored under the local team id whatever
            // team the sender had.
            if (!currentTeamId.isEmpty()) remoteEntity.setTeamId(currentTeamId);
            List<ProductBatch> existingProducts;
            // Existing rows are looked up by barcode plus manufacture and expiration dates,
            // limited to the current team when one is set.
            if (currentTeamId.isEmpty()) {
                existingProducts = (List<ProductBatch>) RoomRunner.execute((AppDatabase_Impl) dao.db, true, false,
                        new ProductQuery(remoteEntity.getBarcode(), remoteEntity.getManufactureDate(), remoteEntity.getExpirationDate(), (byte) 3));
            } else {
                existingProducts = (List<ProductBatch>) RoomRunner.execute((AppDatabase_Impl) dao.db, true, false,
                        new ProductBatchQuery(currentTeamId, remoteEntity.getBarcode(), remoteEntity.getManufactureDate(), remoteEntity.getExpirationDate(), (byte) 2));
            }
            // A matching row in the same area is overwritten by id only when every compared field
            // is equal. If the same-area row differs, the remote item is skipped and the local row
            // kept.
            if (!existingProducts.isEmpty()) {
                ProductBatch sameArea = null;
                for (ProductBatch p : existingProducts) {
                    if (Objects.equals(p.getArea(), remoteEntity.getArea())) { sameArea = p; break; }
                }
                if (sameArea != null) {
                    if (isSameProduct(sameArea, remoteEntity)) {
                        remoteEntity.setId(sameArea.getId());
                        dao.update(remoteEntity);
                    }
                } else {
                    // With no same-area row, an otherwise identical product elsewhere absorbs the
                    // remote area. For example, local area A and remote area B become the single
                    // key sortedLetterKey(A, B) on the existing row, with no new row. If there is
                    // no identical product, a new row is inserted.
                    ProductBatch mergeTarget = null;
                    for (ProductBatch existing : existingProducts) {
                        if (isSameProduct(existing, remoteEntity)) { mergeTarget = existing; break; }
                    }
                    if (mergeTarget != null) {
                        mergeTarget.setArea(EntryMerger.sortedLetterKey(mergeTarget.getArea(), remoteEntity.getArea()));
                        dao.update(mergeTarget);
                    } else {
                        dao.insertAndGetId(remoteEntity);
                    }
                }
            } else {
                // No row shares the lookup key, so the remote item becomes a new row.
                dao.insertAndGetId(remoteEntity);
            }
        }
    }

    public static boolean isSameProduct(ProductBatch p1, ProductBatch p2) {
        // Area, saveTime, team id and row id are not compared, so rows that differ only in those
        // count as the same product.
        return Objects.equals(p1.getBarcode(), p2.getBarcode()) &&
                Objects.equals(p1.getProductName(), p2.getProductName()) &&
                Objects.equals(p1.getManufactureDate(), p2.getManufactureDate()) &&
                p1.getShelfLife() == p2.getShelfLife() &&
                Objects.equals(p1.getShelfLifeUnit(), p2.getShelfLifeUnit()) &&
                Objects.equals(p1.getExpirationDate(), p2.getExpirationDate()) &&
                Objects.equals(p1.getReturnable(), p2.getReturnable()) &&
                p1.getQuantity() == p2.getQuantity() &&
                Objects.equals(p1.getCategory(), p2.getCategory());
    }

    public final void handleConnection(Socket socket, BufferedReader reader, BufferedWriter writer,
                                   String dh4Secret, boolean sendDataFirst) throws IOException, JSONException {
        try {
            // The connection state is checked up front so a dead socket fails with one clear
            // IOException before any read.
            if (socket == null || socket.isClosed() || !socket.isConnected()) {
                throw new IOException("连接已断开或无效");
            }
            // On this path the peer's encrypted array is read and imported first, and only then
            // are the local batches encrypted and written back.
            if (sendDataFirst) {
                try {
                    // The AES key comes from dh4Secret, so decryption succeeds only when both
                    // peers hold the same secret string.
                    byte[] aesKey = BatchDao.deriveKey(dh4Secret);
                    EncryptedChannel wrapper = new EncryptedChannel(aesKey, (byte) 17);
                    JSONArray remoteData = wrapper.readEncrypted(reader);
                    importRemoteData(remoteData);

                    AppDatabase db = AppDatabase.getInstance(LanSyncActivity.this);
                    List<ProductBatch> localProducts = loadProducts(db);
                    JSONArray localJSONArray = toJsonArray(localProducts);
                    wrapper.writeEncrypted(localJSONArray, writer);
                } catch (Exception e) {
                    Log.w("LanSyncActivity", "客户端加密同步失败", e);
                    // Any failure is rewrapped as an IOException with the original cause attached,
                    // so callers handle a single exception type.
                    throw new IOException("加密同步失败: " + e.getMessage(), e);
                }
            } else {
                // The plain path expects {"type":"syncData","data":[...]}. Any other type, or a
                // data value that is not an array, gets no reply, and the connection simply
                // closes.
                String json = readJsonMessage(reader);
                if (!json.isEmpty()) {
                    boolean looksLikeJson = looksLikeJson(json);
                    // Text starting with a comma is retried once, wrapped in braces.
                    if (!looksLikeJson && json.startsWith(",")) {
                        json = "{" + json + "}";
                        looksLikeJson = looksLikeJson(json);
                    }
                    if (looksLikeJson) {
                        JSONObject message = new JSONObject(json);
                        String messageType = message.optString("type");
                        if ("syncData".equals(messageType)) {
                            if (message.has("data") && message.get("data") instanceof JSONArray) {
                                JSONArray dataArray = message.getJSONArray("data");
                                importRemoteData(dataArray);

                                AppDatabase db = AppDatabase.getInstance(LanSyncActivity.this);
                                List<ProductBatch> localProducts = loadProducts(db);
                                JSONArray localProductsArray = toJsonArray(localProducts);
                                JSONObject response = new JSONObject();
                                response.put("type", "syncData");
                                response.put("data", localProductsArray);
                                writer.write(response.toString());
                                // The reply is a single line ending in a newline, which lets the
                                // peer's line-based readJsonMessage finish its read.
                                writer.newLine();
                                writer.flush();
                            }
                        }
                    }
                }
            }
        } finally {
            // The streams and socket are closed on every outcome, success or exception, so the
            // peer reaches end of stream.
            try {
                writer.close();
                reader.close();
                if (socket != null && !socket.isClosed()) socket.close();
            } catch (IOException e) {
                Log.w("LanSyncActivity", "关闭连接失败", e);
            }
        }
    }
    /* The helpers above under the names the sync request handler and its tasks call. */
    public static String encodeBytes(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static String readMessage(BufferedReader reader) throws IOException {
        return readJsonMessage(reader);
    }

    public static String computeProof(String sharedSecret, String challenge) {
        return derivePairingCode(sharedSecret, challenge);
    }

    public static String hash(String input) {
        return sha256Hex(input);
    }

    /** The plain v2 pairing protocol is refused once its sunset date has passed. */
    public static boolean isLegacyProtocolDisabled() {
        // This uses the same EXPIRY_MS cutoff as isTrialExpired, so both flip at the same instant.
        return isTrialExpired();
    }

    public static void importItems(JSONArray jsonArray, ProductBatchDao dao, String currentTeamId) throws JSONException {
        // The merge rules are exactly those of mergeProducts, and no transaction is opened here,
        // so callers that need atomicity must provide one.
        mergeProducts(jsonArray, dao, currentTeamId);
    }

    public final void setStatus(String message) {
        // Because this goes through showStatus, it may also be called from background threads.
        showStatus(message);
    }
}
