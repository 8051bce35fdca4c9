/*
 * Hands the outcome of a cloud hard delete back to the thread waiting on lock: sets success[0]
 * and wakes the waiter.
 */
package unnamed;

import android.util.Log;

public final class DeleteResultCallback implements DeleteCallback {
    public final Object lock;
    public final boolean[] success;

    public DeleteResultCallback(Object lock, boolean[] success) {
        this.lock = lock;
        this.success = success;
    }

    public void onSuccess() {
        synchronized (lock) {
            success[0] = true;
            lock.notifyAll();
        }
    }

    public void onError(String message) {
        Log.w("SoftDeleteCleanup", "云端删除失败: " + message);
        synchronized (lock) {
            success[0] = false;
            lock.notifyAll();
        }
    }
}
