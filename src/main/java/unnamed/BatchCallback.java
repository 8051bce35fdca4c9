/*
 * Logs how a real-time batch update upload ended.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.parse.ParseSyncManager;

/**
 * Both outcomes only write a log line under the tag RealTimeProductSync; nothing is retried or
 * shown to the user.
 */
public final class BatchCallback implements ParseSyncManager.SyncCallback {
    @Override
    public void onSuccess() {
        Log.d("RealTimeProductSync", "上传成功");
    }

    @Override
    public void onError(String message) {
        Log.w("RealTimeProductSync", "上传失败: " + message);
    }
}
