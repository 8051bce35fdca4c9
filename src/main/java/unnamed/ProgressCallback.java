/*
 * Follows the main screen's long jobs: the percentage of a catalog import, and the result of
 * releasing the old personal device binding, after which the personal sync binds again.
 */
package unnamed;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.parse.ParseSyncManager;

public final class ProgressCallback implements UnbindCallback {
    public final MainActivity activity;

    public ProgressCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void onProgress(int percent) {
        activity.runOnUiThread(() -> {
            if (activity.progressDialog != null) {
                activity.progressDialog.h(percent);
            }
        });
    }

    @Override
    public final void onSuccess() {
        activity.runOnUiThread(new PendingLoadTask(this, (byte) 6));
        MainActivity.cloudSyncStarted = true;
        ParseSyncManager.getInstance(activity).syncPersonal(new PersonalSyncCallback(activity));
    }

    @Override
    public final void onError(String message) {
        activity.runOnUiThread(() -> SnackbarHelper.show2(activity,
                "解除旧绑定失败：" + (message == null ? "网络异常" : message), true, 1));
    }
}
