/* GATT server callback of the Bluetooth sync: keeps the text a peer writes as the manager's last message. */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServerCallback;

import java.nio.charset.StandardCharsets;

/**
 * Handles write requests on the sync's GATT server. It stores each written payload on the shared
 * BluetoothSyncManager, whose lastMessage GattCallbackHandler also sets from notifications.
 */
public final class GattServerCallbackHandler extends BluetoothGattServerCallback {
    public final BluetoothSyncManager owner;

    public GattServerCallbackHandler(BluetoothSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                             boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        // A null payload leaves the previous message in place; bytes are decoded as UTF-8.
        if (value != null) owner.lastMessage = new String(value, StandardCharsets.UTF_8);
        // Only when the peer asked for a reply: it echoes the same offset and bytes back with
        // success status, so owner.gattServer must already be open when such a write arrives.
        if (responseNeeded) owner.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
    }
}
