/* Scan callback of the Bluetooth sync: records the last peer found in its manager. */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

public final class AdvertiseCallbackHandler extends ScanCallback {
    public final BluetoothSyncManager owner;

    public AdvertiseCallbackHandler(BluetoothSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (result != null && result.getDevice() != null) owner.deviceAddress = result.getDevice().getAddress();
    }
}
