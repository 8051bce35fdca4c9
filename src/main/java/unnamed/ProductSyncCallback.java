/*
 * Waits for a team product sync started while joining a team: the flag records success and the
 * latch is released on success or error.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.parse.ParseSyncManager;

import java.util.concurrent.CountDownLatch;

public final class ProductSyncCallback implements ParseSyncManager.SyncProgressCallback {
    public final TeamFragment fragment;
    public final boolean[] success;
    public final CountDownLatch latch;

    public ProductSyncCallback(TeamFragment fragment, boolean[] success, CountDownLatch latch) {
        this.fragment = fragment;
        this.success = success;
        this.latch = latch;
    }

    @Override
    public void onProgress(int progress, int total, String message) {
        Log.d("TeamFragment", "商品同步进度: " + progress + "/" + total + " " + message);
    }

    @Override
    public void onSuccess() {
        success[0] = true;
        latch.countDown();
    }

    @Override
    public void onError(String message) {
        Log.w("TeamFragment", "商品同步失败: " + message);
        latch.countDown();
    }
}
