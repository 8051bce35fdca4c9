/*
 * Tells the LAN sync screen, on the UI thread, that an incoming sync request was refused
 * (kind 0); the text names the requesting device.
 */
package unnamed;

import com.example.hxhapp.LanSyncActivity;

public final class RejectNoticeTask implements Runnable {
    public final LanSyncActivity activity;
    public final String peer;
    public final byte kind;

    public RejectNoticeTask(LanSyncActivity activity, String peer, byte kind) {
        this.activity = activity;
        this.peer = peer;
        this.kind = kind;
    }

    @Override
    public void run() {
        String text = "已拒绝设备 '" + peer + "' 的同步请求";
        if (activity.statusText != null) {
            activity.statusText.setText(text);
        }
        SnackbarHelper.show2(activity, text, false, 2);
    }
}
