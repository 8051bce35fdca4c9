/*
 * Deletes finished offline operations older than a week.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;

public final class CleanupRunnable implements Runnable {
    public final OfflineOperationManager manager;
    public final byte kind;

    public CleanupRunnable(OfflineOperationManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Seven days of 86,400,000 ms each puts the threshold 604,800,000 ms before now;
        // operations created before it are deleted.
        long threshold = System.currentTimeMillis() - 7L * 86400000L;
        try {
            AppDatabase.getInstance(manager.context).getOfflineOperationDao()
                    .cleanupOldOperationsByTypes(threshold, OfflineOperationManager.offlineTypes);
        } catch (Exception e) {
            // An Exception from the database is only logged, so it does not propagate out of
            // run().
            android.util.Log.w("OfflineOperationManager", "cleanup failed", e);
        }
    }
}
