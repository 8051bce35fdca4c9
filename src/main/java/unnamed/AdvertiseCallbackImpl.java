package unnamed;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.example.hxhapp.R;

/**
 * Reports the outcome of starting Bluetooth LE advertising: on success it sets the owner's flag
 * and reports a status message, on failure it clears the flag and reports the error code.
 */
public final class AdvertiseCallbackImpl extends AdvertiseCallback {
    public final BluetoothSyncManager owner;

    public AdvertiseCallbackImpl(BluetoothSyncManager outer) {
        super();
        this.owner = outer;
    }

    @Override
    public final void onStartFailure(int i) {
        super.onStartFailure(i);
        BluetoothSyncManager manager = this.owner;
        manager.scanning = false;
        manager.listener.reportError(manager.activity.getString(R.string.sync_bt_advertise_failed_fmt, i));
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings advertiseSettings) {
        super.onStartSuccess(advertiseSettings);
        BluetoothSyncManager manager = this.owner;
        manager.scanning = true;
        manager.listener.reportStatus(manager.activity.getString(R.string.sync_bt_advertise_on));
    }
}
