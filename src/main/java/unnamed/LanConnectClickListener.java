/*
 * LAN sync connection choice: closes the dialog and connects straight to the host's server IP
 * (kind 0 the recommended direct LAN, kind 1 forced LAN from another network).
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class LanConnectClickListener implements View.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    public final Dialog dialog;
    public final String serverIp;
    public final byte kind;

    public LanConnectClickListener(EnhancedLanSyncActivity activity, Dialog dialog, String serverIp, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.serverIp = serverIp;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.workerPool.execute(new ConnectionTask(activity, serverIp, (byte) 1));
    }
}
