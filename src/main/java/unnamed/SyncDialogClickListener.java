/* Buttons of the Wi-Fi failure dialog on the LAN sync screen: 11 opens the Wi-Fi settings, 12 retries the client sync. */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class SyncDialogClickListener implements DialogInterface.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    public final byte mode;

    public SyncDialogClickListener(EnhancedLanSyncActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 11) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else {
            activity.workerPool.execute(new SyncStateRunnable(activity, (byte) 4));
        }
    }
}
