/* Shows a LAN sync failure on the enhanced LAN sync screen (kind 1: connect failed, 2: import failed). */
package unnamed;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class ErrorRunnable implements Runnable {
    public final EnhancedLanSyncActivity activity;
    public final Exception error;
    public final byte kind;

    public ErrorRunnable(EnhancedLanSyncActivity activity, Exception error, byte kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        String reason = error.getMessage() == null ? error.toString() : error.getMessage();
        activity.showStatus(kind == 1 ? activity.getString(com.example.hxhapp.R.string.elan_lan_connect_failed) + ": " + reason : reason);
    }
}
