/*
 * End of an incremental team sync: handed on to a SyncResultListener when one is given, else
 * logged. Also serves as the notification manager's pending-change notifier (kind 17).
 */
package unnamed;

import android.util.Log;

public final class SyncCallback implements PendingNotifier {
    public final byte kind;
    public final SyncResultListener listener;

    public SyncCallback(byte kind) {
        this.kind = kind;
        this.listener = null;
    }

    public SyncCallback(SyncResultListener listener) {
        this.kind = 0;
        this.listener = listener;
    }

    public void onSuccess() {
        if (listener != null) listener.onSuccess();
        else Log.d("IncrementalSync", "增量同步完成");
    }

    public void onError() {
        if (listener != null) listener.onError("增量同步失败");
        else Log.w("IncrementalSync", "增量同步失败");
    }
}
