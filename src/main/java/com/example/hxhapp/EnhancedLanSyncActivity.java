/*
 * LAN and hotspot sync between two devices. One device hosts (Bluetooth advertising, a local-only
 * hotspot and a TCP server on port 8888, with a QR code of its SSID and address); the other finds
 * it by Bluetooth or by scanning that QR code, joins the same network and connects. Host and
 * client then swap their product batches as JSON arrays: the host sends first, the client merges
 * them and sends its own. The buttons, steps and network work live in SyncButtonClickListener,
 * SyncStateRunnable, ConnectionTask and friends; this screen holds their state and the socket
 * exchange.
 */
package com.example.hxhapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseActivity;
import unnamed.BatchDao;
import unnamed.BluetoothSyncManager;
import unnamed.ClickActionListener3;
import unnamed.ConnectionTask;
import unnamed.DialogBuilder;
import unnamed.DialogShowListener;
import unnamed.ListItemClickHandler;
import unnamed.PreferencesHelper;
import unnamed.ProductBatch;
import unnamed.ProgressAdapter;
import unnamed.ScanResultParser;
import unnamed.SensorSupplier;
import unnamed.SessionManager2;
import unnamed.SocketStreams;
import unnamed.StepIndicator;
import unnamed.SyncButtonClickListener;
import unnamed.SyncStateRunnable;
import unnamed.SyncTask2;
import unnamed.pv3;

/**
 * Helper objects take this activity and a byte that picks their behaviour; they reach back into
 * the public fields and methods here.
 */
public class EnhancedLanSyncActivity extends BaseActivity {
    /**
     * Also formatted into the address text that showServerAddress displays.
     */
    public static final int PORT = 8888;
    /**
     * onActivityResult ignores any other request code.
     */
    public static final int REQUEST_SCAN_QR = 3;
    /**
     * Both static names hold the same instance.
     */
    public static final SecureRandom secureRandom = new SecureRandom();
    public static final SecureRandom SECURE_RANDOM = secureRandom;

    /**
     * Posts work on the main thread, including the delayed password reset; onDestroy removes
     * everything queued on it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Blocking work such as ConnectionTask runs here; shutdownNow in onDestroy interrupts tasks
     * that are still running.
     */
    public final ExecutorService workerPool = Executors.newCachedThreadPool();
    /**
     * Set when a socket's streams are opened; cleared by closeConnections and resetSyncUi.
     */
    public final AtomicBoolean syncing = new AtomicBoolean(false);
    public final HashMap discoveredDevices = new HashMap();
    /**
     * devicesAdapter holds this list directly, so it is changed through the adapter's view of it.
     */
    public final ArrayList<String> deviceNames = new ArrayList<>();
    /**
     * One shared instance, so removeCallbacks in refreshPasswordDisplay can cancel the reset
     * already queued.
     */
    public final SyncStateRunnable resetStatusTask = new SyncStateRunnable(this, (byte) 0);
    /**
     * Every dialog shown is added here so onDestroy can dismiss those still showing.
     */
    public final ArrayList<Dialog> dialogs = new ArrayList<>();

    public ArrayAdapter<String> devicesAdapter;
    public BluetoothSyncManager nearbyManager;
    /** The local-only hotspot's manager while hosting. */
    public BatchDao hotspotManager;
    public TextView statusTextView;
    public StepIndicator stepIndicator;
    public ProgressBar progressBar;
    public Button startServerButton;
    public Button startClientButton;
    public Button serverButton;
    public Button clientButton;
    public Button cancelButton;
    public ImageView qrCodeImage;
    public TextView passwordText;
    public LinearLayout pairingInfoLayout;
    public TextView pairingSsidText;
    public TextView pairingPasswordText;
    public TextView infoText;
    public String infoContent;

    /** Hotspot SSID and password while hosting, or the ones typed after scanning. */
    public String ssid;
    public String password;
    public String wifiSsid;
    public String wifiPassword;
    public volatile boolean pwdVisible;
    public String lastScannedCode;
    public String pendingNote;
    public Object fallbackKey;
    /**
     * Volatile because worker threads set these sockets while the UI thread may close them through
     * Cancel or onDestroy.
     */
    public volatile ServerSocket serverSocket;
    public volatile Socket socket;
    /**
     * Non-null only between a successful connectToWifi and the next releaseWifiRequest.
     */
    private volatile ConnectivityManager.NetworkCallback wifiCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enhanced_lan_sync);
        statusTextView = findViewById(R.id.elan_status_text);
        stepIndicator = findViewById(R.id.elan_step_indicator);
        progressBar = findViewById(R.id.elan_progress);
        // Each pair of button fields refers to the same view.
        startServerButton = serverButton = findViewById(R.id.elan_btn_server);
        startClientButton = clientButton = findViewById(R.id.elan_btn_client);
        cancelButton = findViewById(R.id.elan_btn_cancel);
        qrCodeImage = findViewById(R.id.elan_qr_image);
        passwordText = findViewById(R.id.elan_password_text);
        pairingInfoLayout = findViewById(R.id.elan_pairing_info);
        pairingSsidText = findViewById(R.id.elan_pairing_ssid);
        pairingPasswordText = findViewById(R.id.elan_pairing_password);
        infoText = findViewById(R.id.elan_info_text);

        // Created before the permission check because that check asks this manager.
        nearbyManager = new BluetoothSyncManager(this, new SessionManager2(this, (byte) 0));
        // From Android 12 the Bluetooth (and from 13 the hotspot's) nearby-device permissions are
        // granted at run time: ask for them before either role is chosen.
        if (Build.VERSION.SDK_INT >= 31 && !nearbyManager.hasBluetoothPermissions()) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.NEARBY_WIFI_DEVICES}, 1);
        }
        // Manager for the local-only hotspot used while hosting.
        hotspotManager = new BatchDao(this, new ProgressAdapter(this, (byte) 0));
        devicesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, deviceNames);
        ListView devicesList = findViewById(R.id.elan_devices_list);
        devicesList.setAdapter(devicesAdapter);
        devicesList.setOnItemClickListener(new ListItemClickHandler(this, (byte) 1));

        serverButton.setOnClickListener(new SyncButtonClickListener(this, (byte) 0));
        clientButton.setOnClickListener(new SyncButtonClickListener(this, (byte) 1));
        findViewById(R.id.elan_btn_scan_qr).setOnClickListener(new SyncButtonClickListener(this, (byte) 2));
        findViewById(R.id.elan_btn_show_password).setOnClickListener(new SyncButtonClickListener(this, (byte) 3));
        findViewById(R.id.elan_btn_refresh_password).setOnClickListener(new SyncButtonClickListener(this, (byte) 4));
        findViewById(R.id.elan_btn_back).setOnClickListener(new SyncButtonClickListener(this, (byte) 5));
        // Closes the sockets before resetting the UI, so a worker blocked on the old socket fails
        // instead of going on with the exchange.
        cancelButton.setOnClickListener(v -> {
            closeConnections();
            resetSyncUi();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed first, so that the queued password reset and other posted work do not touch the
        // screen after it is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
        for (Dialog d : dialogs) if (d.isShowing()) d.dismiss();
        dialogs.clear();
        // Closing the sockets before shutdownNow makes blocked socket calls in worker tasks fail
        // with an exception, since interrupting a thread does not unblock them.
        closeConnections();
        // Drops the Wi-Fi request and the process binding that connectToWifi left behind.
        releaseWifiRequest();
        workerPool.shutdownNow();
    }

    /** After a QR scan: asks for the hotspot password, then starts the client sync. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the QR scan request goes on.
        if (requestCode != REQUEST_SCAN_QR || resultCode != RESULT_OK) return;
        HmsScan scan = (HmsScan) ScanResultParser.parseScan(data);
        if (scan == null || scan.getOriginalValue() == null) return;
        // Masked text field for the hotspot password; ClickActionListener3 gets this field and the
        // raw scanned text.
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(R.string.elan_pwd_hint);
        DialogBuilder builder = new DialogBuilder(this, R.style.ModernDialog);
        builder.setTitle(getString(R.string.elan_pwd_title));
        builder.setView(input);
        builder.setPositiveButton(getString(R.string.elan_btn_connect), new ClickActionListener3(this, input, scan.getOriginalValue()));
        builder.setNegativeButton(getString(R.string.dialog_btn_cancel), null);
        Dialog dialog = builder.show();
        // Tracked so onDestroy can dismiss it.
        trackDialog(dialog);
        styleDialogButtons(dialog);
    }

    public final void updateStatus(final String text) {
        // May be called from worker threads; the text is always set on the UI thread.
        runOnUiThread(() -> statusTextView.setText(text));
    }

    public final void showStatus(String text) {
        updateStatus(text);
    }

    public final void trackDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    public final void styleDialogButtons(Dialog dialog) {
        // Only androidx AlertDialogs get coloured buttons; other dialogs are left as they are.
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog)) return;
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) dialog;
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_POSITIVE), getColor(R.color.colorPrimary1));
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_NEUTRAL), getColor(R.color.colorPrimary1));
        DialogShowListener.color(d.getButton(DialogInterface.BUTTON_NEGATIVE), getColor(R.color.text_secondary));
    }

    public final boolean hasLocationPermission() {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final String getDeviceName() {
        return Build.MODEL;
    }

    public final String getTeamId() {
        String teamId = PreferencesHelper.getPreferences(this).getString("current_team_id", "");
        return teamId == null ? "" : teamId;
    }

    /** The Wi-Fi network this device is on, or "" when unknown. */
    public final String getCurrentSsid() {
        // Fetched from the application context rather than from the activity.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) return "";
        String s = wifi.getConnectionInfo().getSSID();
        // Android reports "<unknown ssid>" when the network name is hidden from the app or there
        // is no connection; both map to "".
        if (s == null || "<unknown ssid>".equals(s)) return "";
        // Android returns UTF-8 SSIDs in quotes, so "\"Shop\"" becomes Shop.
        return s.replace("\"", "");
    }

    /** First site-local IPv4 address of this device, or null. */
    public static String getLocalIpAddress() {
        try {
            // Any exception, including a missing interface list, ends in null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    // Site-local covers 10/8, 172.16/12 and 192.168/16; the first match in
                    // interface order is returned.
                    if (a instanceof Inet4Address && a.isSiteLocalAddress()) return a.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getLocalAddress() {
        return getLocalIpAddress();
    }

    /** Whether host is in the same /24 network as this device. */
    public static boolean isSameSubnet(String host) {
        String local = getLocalIpAddress();
        if (local == null || host == null) return false;
        int a = local.lastIndexOf('.');
        int b = host.lastIndexOf('.');
        return a > 0 && b > 0 && local.substring(0, a).equals(host.substring(0, b));
    }

    /** On the host's hotspot, the host is this network's gateway. */
    public final String findServerAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A gateway of 0 means there is no DHCP lease, so there is no host address.
        if (wifi == null || wifi.getDhcpInfo() == null || wifi.getDhcpInfo().gateway == 0) return null;
        int g = wifi.getDhcpInfo().gateway;
        // The int stores the lowest byte first: 0x012BA8C0 reads as C0, A8, 2B, 01, which gives
        // 192.168.43.1.
        return (g & 0xff) + "." + ((g >> 8) & 0xff) + "." + ((g >> 16) & 0xff) + "." + ((g >> 24) & 0xff);
    }

    /**
     * Joins the given Wi-Fi network: 1 when connected (or already there), 0 when it failed, -1
     * when there is nothing to join.
     */
    public final int connectToWifi(String targetSsid, String targetPassword) {
        if (targetSsid == null || targetSsid.isEmpty()) return -1;
        if (targetSsid.equals(getCurrentSsid())) return 1;
        // WifiNetworkSpecifier needs API 29, so older devices report failure.
        if (Build.VERSION.SDK_INT < 29) return 0;
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiNetworkSpecifier.Builder spec = new WifiNetworkSpecifier.Builder().setSsid(targetSsid);
        if (targetPassword != null && !targetPassword.isEmpty()) spec.setWpa2Passphrase(targetPassword);
        // Removing the INTERNET capability lets a hotspot that has no internet still satisfy the
        // request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(spec.build())
                .build();
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger result = new AtomicInteger(0);
        // Drops any earlier request first, so at most one callback stays registered.
        releaseWifiRequest();
        final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Routes this process's new sockets over the joined network, so the TCP connection
                // to the host goes there even though the network has no internet.
                cm.bindProcessToNetwork(network);
                result.set(1);
                done.countDown();
            }

            @Override
            public void onUnavailable() {
                done.countDown();
            }
        };
        cm.requestNetwork(request, callback);
        try {
            // Blocks for up to 30 seconds, so this must run off the UI thread; on a timeout the
            // result stays 0.
            done.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // On success the callback stays registered, which keeps the network up until
        // releaseWifiRequest; on failure it is unregistered now, and an already-unregistered
        // callback is ignored.
        if (result.get() == 1) {
            wifiCallback = callback;
        } else {
            try {
                cm.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return result.get();
    }

    private void releaseWifiRequest() {
        ConnectivityManager.NetworkCallback cb = wifiCallback;
        wifiCallback = null;
        if (cb == null) return;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            cm.unregisterNetworkCallback(cb);
        } catch (IllegalArgumentException ignored) {
        }
        // Lets new sockets in the process use the default network again.
        cm.bindProcessToNetwork(null);
    }

    /**
     * Starts the client side from a scanned code: JSON with ssid and ip (or address), or
     * "ssid|ip". The network check and the choice of connection run in ConnectionTask.
     */
    public final void startClientSync(String rawQr) {
        String qrSsid = null;
        String host = null;
        try {
            JSONObject o = new JSONObject(rawQr);
            qrSsid = o.optString("ssid", null);
            host = o.optString("ip", o.optString("address", null));
        } catch (Exception notJson) {
            String[] parts = rawQr.split("\\|");
            qrSsid = parts[0];
            if (parts.length > 1) host = parts[1];
        }
        wifiSsid = qrSsid;
        ssid = qrSsid;
        // Takes whatever the password field holds when this is called.
        wifiPassword = password;
        pendingNote = host;
        // Joining Wi-Fi and connecting both block, so they run on the worker pool.
        workerPool.execute(new ConnectionTask(this, host, (byte) 0));
    }

    public final void refreshPasswordDisplay() {
        if (passwordText == null || password == null || password.isEmpty()) return;
        passwordText.setText(password);
        uiHandler.removeCallbacks(resetStatusTask);
        // Shows the password for 10 seconds; removing the queued reset first restarts that timer
        // on each call.
        uiHandler.postDelayed(resetStatusTask, 10000L);
    }

    public final void showServerAddress(String ip) {
        infoContent = getString(R.string.elan_server_address_fmt, ip == null ? getString(R.string.elan_ip_pending) : ip, PORT);
        runOnUiThread(new SyncStateRunnable(this, (byte) 18));
    }

    public final void resetSyncUi() {
        syncing.set(false);
        runOnUiThread(new SyncStateRunnable(this, (byte) 2));
    }

    /** Closes the sockets of the last exchange and lets a new one start. */
    public final void closeConnections() {
        // Each close has its own try, so a failure closing one socket still lets the other close;
        // closing also unblocks accept or read calls on workers.
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        serverSocket = null;
        syncing.set(false);
    }

    public final BufferedReader reader(Socket s) throws IOException {
        return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
    }

    public final BufferedWriter writer(Socket s) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
    }

    public final pv3 openClientStreams(Socket s) throws IOException {
        // Recording the socket lets closeConnections close it later; openServerStreams and
        // connectAsClient take the same path.
        socket = s;
        syncing.set(true);
        return new pv3(reader(s), writer(s));
    }

    public final pv3 openServerStreams(Socket s) throws IOException {
        return openClientStreams(s);
    }

    public final SocketStreams connectAsClient(Socket s) throws IOException {
        socket = s;
        syncing.set(true);
        return new SocketStreams(reader(s), writer(s));
    }

    /**
     * Pending batches only; when a team id is set, only batches with that team id are returned,
     * and an empty id returns all of them.
     */
    public final List<ProductBatch> localProducts() {
        AppDatabase db = AppDatabase.getInstance(this);
        String teamId = getTeamId();
        List<ProductBatch> all = db.getProductBatchDao().getAllPending();
        if (teamId.isEmpty()) return all;
        ArrayList<ProductBatch> mine = new ArrayList<>();
        for (ProductBatch p : all) if (teamId.equals(p.getTeamId())) mine.add(p);
        return mine;
    }

    public final void send(BufferedWriter w) throws Exception {
        w.write(LanSyncActivity.toJsonArray(localProducts()).toString());
        // The message ends at the newline, and flush pushes it onto the socket before this side
        // starts reading.
        w.write("\n");
        w.flush();
    }

    public final void receive(BufferedReader r) throws Exception {
        String text = LanSyncActivity.readJsonMessage(r);
        // A blank message counts as an empty array, so nothing is merged.
        JSONArray array = new JSONArray(text.trim().isEmpty() ? "[]" : text);
        AppDatabase db = AppDatabase.getInstance(this);
        // All received batches are merged in one database transaction.
        db.runInTransaction(new SensorSupplier(new SyncTask2(this, array, db.getProductBatchDao(), (byte) 13), (byte) 16));
    }

    /** Client side: take the host's batches, then send ours. */
    public final void runClientSync(BufferedReader r, BufferedWriter w) throws Exception {
        runOnUiThread(new SyncStateRunnable(this, (byte) 8));
        // The client reads before it writes, the opposite of runServerSync; if both sides read
        // first, each would wait for the other forever.
        receive(r);
        runOnUiThread(new SyncStateRunnable(this, (byte) 9));
        send(w);
        runOnUiThread(new SyncStateRunnable(this, (byte) 10));
    }

    public final void syncDataWithPeer(BufferedReader r, BufferedWriter w) throws Exception {
        runClientSync(r, w);
    }

    /** Host side: send our batches, then take the client's. */
    public final void runServerSync(BufferedReader r, BufferedWriter w) throws Exception {
        runOnUiThread(new SyncStateRunnable(this, (byte) 16));
        // The host writes first, matching runClientSync, which reads first.
        send(w);
        runOnUiThread(new SyncStateRunnable(this, (byte) 17));
        receive(r);
        runOnUiThread(new SyncStateRunnable(this, (byte) 10));
    }
}
