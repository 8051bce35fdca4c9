/*
 * Team sync results for a TeamFragment. Built with the fragment alone it receives the upload
 * history and shows it (or hides the card on error) on the UI thread. Built with a flag and a
 * latch it waits for a team sync: the flag records success and the latch is released either way.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.example.hxhapp.parse.ParseSyncManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class TeamSyncCallback implements ParseSyncManager.BatchUploadHistoryCallback, ParseSyncManager.SyncProgressCallback {
    public final TeamFragment fragment;
    public final boolean[] success;
    public final CountDownLatch latch;

    public TeamSyncCallback(TeamFragment fragment) {
        this(fragment, null, null);
    }

    public TeamSyncCallback(TeamFragment fragment, boolean[] success, CountDownLatch latch) {
        this.fragment = fragment;
        this.success = success;
        this.latch = latch;
    }

    @Override
    public void onSuccess(final List<ParseSyncManager.BatchUploadTaskInfo> tasks) {
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> fragment.renderUploadHistory(tasks));
        }
    }

    @Override
    public void onProgress(int progress, int total, String message) {
        Log.d("TeamFragment", "团队同步进度: " + progress + "/" + total + " " + message);
    }

    @Override
    public void onSuccess() {
        if (success != null) {
            success[0] = true;
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onError(String message) {
        if (latch == null) {
            Activity activity = fragment.getHostActivity();
            if (activity != null) {
                activity.runOnUiThread(fragment::hideUploadHistory);
            }
            return;
        }
        Log.w("TeamFragment", "团队同步失败: " + message);
        latch.countDown();
    }
}
