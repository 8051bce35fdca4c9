/*
 * Result hook of a cloud sync started from the main screen: logs how the sync ended.
 */
package unnamed;

import android.util.Log;

public final class SyncResultListener {
    public final byte kind;

    public SyncResultListener(byte kind) {
        this.kind = kind;
    }

    public void onSuccess() {
        Log.d("SyncResult", "云端同步完成");
    }

    public void onError(String message) {
        Log.w("SyncResult", "云端同步失败: " + message);
    }
}
