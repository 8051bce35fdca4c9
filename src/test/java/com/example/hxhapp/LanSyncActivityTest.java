/*
 * Robolectric tests of the two LAN sync screens and of the Bluetooth manager behind the enhanced
 * screen. The plain screen's test acts as a peer over a localhost socket. After the password
 * dialog starts the server, the peer sends a sync request and answers the challenge with a proof.
 * It waits for the accept prompt, then exchanges encrypted batch arrays both ways. The enhanced
 * screen's test grants the permissions it asks for, starts the host, and reads and writes plain
 * JSON lines on its fixed port. The last test drives the GATT server callback directly.
 */
package com.example.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;
import android.widget.EditText;
import androidx.preference.PreferenceManager;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BatchDao;
import unnamed.BatchRecord;
import unnamed.BluetoothSyncManager;
import unnamed.EncryptedChannel;
import unnamed.ProductBatch;

@RunWith(RobolectricTestRunner.class)
public class LanSyncActivityTest {
    @Before
    public void freshState() {
        // the database and preferences are process-wide singletons
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        AppDatabase.instance = null;
    }

    /**
     * Only barcode and name vary, so stored() can find each batch by its barcode.
     */
    static ProductBatch batch(String barcode, String name) {
        ProductBatch b = new ProductBatch();
        b.setBarcode(barcode);
        b.setProductName(name);
        b.setManufactureDate("2026-01-01");
        b.setShelfLife(12);
        b.setShelfLifeUnit("月");
        b.setExpirationDate("2027-01-01");
        b.setReturnable("可退");
        b.setArea("A1");
        b.setQuantity(3);
        b.setCategory("其他");
        return b;
    }

    static boolean stored(String barcode) {
        // Scans every row, reading through getInstance so it sees the database the screens write
        // to.
        for (BatchRecord r : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().loadAll()) {
            if (barcode.equals(r.getBarcode())) return true;
        }
        return false;
    }

    @Test
    public void pairedPeerOnLocalhostGetsOurBatchesAndItsBatchArrives() throws Exception {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().insert(batch("6901234567892", "Milk"));
        ActivityController<LanSyncActivity> controller = Robolectric.buildActivity(LanSyncActivity.class).setup();
        LanSyncActivity a = controller.get();
        a.startServerButton.performClick();
        AlertDialog passwordDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(passwordDialog).getView()).setText("secret123");
        passwordDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One deadline is shared by every wait in this test, so together they get ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (a.serverPort == 0 && System.currentTimeMillis() < end) {
            // the dialog's button reaches its listener through the main looper
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // the peer speaks the app's handshake and encrypted frames; a second app client here would share this process's database
        EncryptedChannel channel = new EncryptedChannel(BatchDao.deriveKey("secret123"), (byte) 17);
        try (Socket peer = new Socket("127.0.0.1", a.serverPort)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(peer.getOutputStream(), StandardCharsets.UTF_8));
            // The handshake opens with a plain JSON line naming the message type, device and
            // protocol version.
            send(writer, new JSONObject().put("type", "syncRequest").put("deviceName", "peer").put("proto", "v3"));
            JSONObject challenge = new JSONObject(LanSyncActivity.readMessage(reader));
            // The proof is computed from the password and the challenge the screen sent; only the
            // proof goes over the socket.
            send(writer, new JSONObject().put("pwdProof", LanSyncActivity.computeProof("secret123", challenge.getString("challenge"))));
            // the user accepts the request on the sync screen
            AlertDialog prompt = passwordDialog;
            // The accept prompt is taken as the first latest dialog that is no longer the password
            // dialog.
            while (prompt == passwordDialog && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                prompt = ShadowAlertDialog.getLatestAlertDialog();
                Thread.sleep(20);
            }
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // After acceptance, one more plain line reports accepted before the encrypted frames
            // start.
            assertTrue(new JSONObject(LanSyncActivity.readMessage(reader)).getBoolean("accepted"));
            // The first encrypted frame carries this side's stored batches, which here is only
            // Milk.
            JSONArray received = channel.readEncrypted(reader);
            assertEquals(1, received.length());
            assertEquals("6901234567892", received.getJSONObject(0).getString("barcode"));
            channel.writeEncrypted(LanSyncActivity.toJsonArray(Collections.singletonList(batch("6900000000001", "Rice"))), writer);
            while (!stored("6900000000001") && System.currentTimeMillis() < end) Thread.sleep(20);
        }
        assertTrue(stored("6900000000001"));
        ShadowLooper.idleMainLooper();
        // The test expects pausing the screen to stop its server.
        controller.pause();
        assertFalse(a.serverRunning.get());
    }

    /**
     * Each message is one JSON text plus a newline, which the line readers on both sides split on.
     * Flushing sends it at once.
     */
    private static void send(BufferedWriter writer, JSONObject message) throws Exception {
        writer.write(message.toString());
        writer.newLine();
        writer.flush();
    }

    @Test
    public void enhancedHostAsksForBluetoothStartsHotspotAndSyncsWithAClientOnLocalhost() throws Exception {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getProductBatchDao().insert(batch("6901234567892", "Milk"));
        EnhancedLanSyncActivity a = Robolectric.buildActivity(EnhancedLanSyncActivity.class).setup().get();
        // the user allows what the screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(a).getLastRequestedPermission().requestedPermissions);
        a.serverButton.performClick();
        long end = System.currentTimeMillis() + 10000;
        // A non-null serverSocket marks the host as listening.
        while (a.serverSocket == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Starting the host must have opened the GATT server and the LE advertiser.
        assertTrue(a.nearbyManager.gattServer != null && a.nearbyManager.leAdvertiser != null);
        // The SSID comes from the hotspot the screen started.
        assertTrue(a.pairingSsidText.getText().toString().contains(a.ssid));
        // the host's 显示密码 shows the hotspot's password
        a.findViewById(R.id.elan_btn_show_password).performClick();
        assertTrue(a.password != null && a.statusTextView.getText().toString().contains(a.password));

        try (Socket s = new Socket("127.0.0.1", EnhancedLanSyncActivity.PORT)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // On connect, the host first sends its batches as one plain JSON array line.
            assertEquals("6901234567892", new JSONArray(in.readLine()).getJSONObject(0).getString("barcode"));
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
            // The client's reply is the same array form, ended by a newline.
            out.write(LanSyncActivity.toJsonArray(Collections.singletonList(batch("6900000000009", "Yogurt"))) + "\n");
            out.flush();
            end = System.currentTimeMillis() + 10000;
            // The status text 同步完成 marks the received array as handled.
            while (!a.statusTextView.getText().toString().equals("同步完成") && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        }
        assertTrue(stored("6900000000009"));
    }

    @Test
    public void gattServerAnswersAPeerWriteThatNeedsAResponse() {
        BluetoothSyncManager m = Robolectric.buildActivity(EnhancedLanSyncActivity.class).setup().get().nearbyManager;
        // Opens the GATT server directly with the manager's own callback, without starting the
        // host.
        m.gattServer = m.bluetoothManager.openGattServer(m.activity, m.serverCallback);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(BluetoothSyncManager.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The request has id 1, is not a prepared write, needs a response, and is written at
        // offset 0.
        shadowOf(m.gattServer).notifyOnCharacteristicWriteRequest(m.bluetoothAdapter.getRemoteDevice("00:11:22:33:44:55"), 1, c,
                false, true, 0, "HXH_1234".getBytes(StandardCharsets.UTF_8));
        assertEquals("HXH_1234", m.lastMessage);
        // Exactly one response must have been sent for the write.
        assertEquals(1, shadowOf(m.gattServer).getResponses().size());
    }
}
