/* Status updates on the LAN sync screen posted from the sync thread (kind 5: a legacy-protocol peer was turned away). */
package unnamed;

import com.example.hxhapp.LanSyncActivity;

public final class LanSyncUiTask implements Runnable {
    public final LanSyncActivity activity;
    public final byte kind;

    public LanSyncUiTask(LanSyncActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showStatus("对方设备使用的旧版同步协议已停用，请升级后再同步");
    }
}
