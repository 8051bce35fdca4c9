/*
 * Holds the Android Bluetooth handles and status flags for peer-to-peer syncing over BLE, tied to
 * one activity and one listener. The constructor looks up the system BluetoothManager through the
 * activity and keeps its adapter when one is returned. The scanner, advertiser, GATT server and
 * GATT client fields start null, and nothing in this class assigns them. Four callback objects are
 * built once, each given this manager so they can reach its shared fields. hasBluetoothPermissions
 * chooses which permission set to check from the running Android version.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.hxhapp.EnhancedLanSyncActivity;

import java.util.UUID;

/**
 * Bluetooth Sync Manager untuk komunikasi peer-to-peer
 * Menggunakan BLE
 */
public final class BluetoothSyncManager {

    // UUID khusus untuk aplikasi
    public static final UUID SYNC_SERVICE_UUID =
            UUID.fromString("A70BF3CA-F708-4314-8A0E-5E37C259BE5C");
    /**
     * These identifiers are fixed constants next to the service UUID, so both peers must carry
     * identical values to find each other's service and characteristics.
     */
    public static final UUID WRITE_CHARACTERISTIC_UUID =
            UUID.fromString("BEE14848-CC55-4FDE-8E9D-2E0F9EC45946");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID =
            UUID.fromString("0D820768-A329-4ED4-8F53-BDF364EDAC75");
    public static final UUID DESCRIPTOR_UUID =
            UUID.fromString("E1FA8F66-CF88-4572-9527-D5125A2E0762");

    public final EnhancedLanSyncActivity activity;
    public final SessionManager2 listener;
    public final BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner leScanner;
    public BluetoothLeAdvertiser leAdvertiser;
    public BluetoothGattServer gattServer;
    public BluetoothGatt gatt;

    /**
     * Both flags start false, and no code here ever changes them.
     */
    public boolean scanning = false;
    public boolean advertising = false;
    /**
     * Device details and the last message start as empty strings rather than null.
     */
    public String deviceName = "";
    public String deviceAddress = "";
    public String lastMessage = "";

    // Callbacks
    public final AdvertiseCallbackImpl scanCallback = new AdvertiseCallbackImpl(this);
    /**
     * Field initializers run before the constructor body, so each callback receives this while
     * activity, listener and bluetoothManager are still null.
     */
    public final AdvertiseCallbackHandler advertiseCallback = new AdvertiseCallbackHandler(this);
    public final GattServerCallbackHandler serverCallback = new GattServerCallbackHandler(this);
    public final GattCallbackHandler gattCallback = new GattCallbackHandler(this);

    public BluetoothSyncManager(EnhancedLanSyncActivity activity, SessionManager2 listener) {
        this.activity = activity;
        this.listener = listener;
        this.bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);

        // If the system service is unavailable, bluetoothAdapter stays null, so any use of it
        // needs a null check first.
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    // ===============================================================
    // Helper Methods
    // ===============================================================

    public final boolean hasBluetoothPermissions() {
        // From Android 12 (API 31) the three runtime permissions connect, scan and advertise must
        // all be granted, and the check stops at the first missing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PermissionHelper.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                    && PermissionHelper.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && PermissionHelper.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Older versions rely on the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions instead,
            // and both are required.
            return PermissionHelper.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                    && PermissionHelper.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED;
        }
    }

}
