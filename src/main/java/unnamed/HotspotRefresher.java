/*
 * Runs a short while after the hotspot came on (kind 1): the hotspot address is known by then, so
 * the pairing QR code is made again with it.
 */
package unnamed;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class HotspotRefresher implements Runnable {
    public final ProgressAdapter adapter;
    public final byte kind;

    public HotspotRefresher(ProgressAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        EnhancedLanSyncActivity activity = adapter.activity;
        String address = EnhancedLanSyncActivity.getLocalAddress();
        if (address != null && !address.isEmpty()) {
            new SyncTask2(activity, activity.ssid, address, (byte) 14).run();
        }
    }
}
