/* Shows a failed LAN sync on the screen (0 client side, 3 server side) and resets its buttons. */
package unnamed;

import com.example.hxhapp.EnhancedLanSyncActivity;

public final class SyncErrorRunnable implements Runnable {
    public final EnhancedLanSyncActivity activity;
    public final Exception error;
    public final byte side;

    public SyncErrorRunnable(EnhancedLanSyncActivity activity, Exception error, byte side) {
        this.activity = activity;
        this.error = error;
        this.side = side;
    }

    @Override
    public final void run() {
        String message = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
        activity.updateStatus((side == 3 ? "服务器错误：" : "同步失败：") + message);
        if (activity.stepIndicator != null) activity.stepIndicator.setFailed(true);
        activity.resetSyncUi();
    }
}
