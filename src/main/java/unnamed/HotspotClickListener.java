/*
 * LAN sync connection choice: kinds 0 and 1 close the dialog, join the host's hotspot and connect
 * to the host (the hotspot's gateway); kind 2 is cancel and resets the sync screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class HotspotClickListener implements View.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    public final Dialog dialog;
    public final byte kind;

    public HotspotClickListener(EnhancedLanSyncActivity activity, Dialog dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind == 2) {
            activity.resetSyncUi();
            return;
        }
        final EnhancedLanSyncActivity a = activity;
        a.workerPool.execute(() -> {
            if (a.connectToWifi(a.wifiSsid, a.wifiPassword) == 1) {
                String host = a.findServerAddress();
                if (host != null) {
                    new ConnectionTask(a, host, (byte) 1).run();
                    return;
                }
            }
            a.runOnUiThread(new SyncStateRunnable(a, (byte) 12));
        });
    }
}
