/* GATT client callback of the Bluetooth sync: keeps the text a peer notifies as the manager's last message. */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.charset.StandardCharsets;

public final class GattCallbackHandler extends BluetoothGattCallback {
    public final BluetoothSyncManager owner;

    public GattCallbackHandler(BluetoothSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (value != null) owner.lastMessage = new String(value, StandardCharsets.UTF_8);
    }
}
