/*
 * Work of the OfflineOperationManager's executor, by kind: 0 moves the older preferences queue
 * into the Room table, 1 sends the pending operations while the network is up (each row marked
 * completed or failed), 3 drops completed rows and rows out of retries.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.OfflineOperationDao;

public final class QueueRunnable implements Runnable {
    public final OfflineOperationManager manager;
    public final byte kind;

    public QueueRunnable(OfflineOperationManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            AppDatabase database = AppDatabase.getInstance(manager.context);
            OfflineOperationDao dao = database.getOfflineOperationDao();
            switch (kind) {
                case 0:
                    // Without preferences there is no older queue to move, so the run ends here.
                    if (manager.prefs == null) return;
                    for (OfflineOperation op : manager.loadLegacyQueue()) manager.enqueue(op);
                    // The key is removed only after every loaded entry went through enqueue; if
                    // loading or enqueuing throws, the catch below ends the run and the entries
                    // stay in preferences.
                    manager.prefs.edit().remove("offline_operations").apply();
                    return;
                case 1: {
                    ZipFileRepository repository = database.getProductBatchDao();
                    for (OfflineOperation op : manager.loadPendingOperations()) {
                        // The network is checked before each operation; once it is down, the
                        // remaining operations are left unmarked and the loop stops.
                        if (!manager.isNetworkAvailable()) break;
                        // Each operation is marked processing with the current time before it
                        // runs, then completed on a true result, or failed with a fresh timestamp
                        // otherwise.
                        dao.markAsProcessing(op.operationId, System.currentTimeMillis());
                        if (manager.executeOperation(op, repository)) {
                            dao.markAsCompleted(op.operationId);
                        } else {
                            dao.markAsFailed(op.operationId, System.currentTimeMillis());
                        }
                    }
                    // Completed rows of the offline types are dropped after the loop, including
                    // those finished in this pass.
                    dao.deleteCompletedByTypes(OfflineOperationManager.offlineTypes);
                    return;
                }
                default:
                    dao.deleteCompletedByTypes(OfflineOperationManager.offlineTypes);
                    // Kinds other than 0 and 1 also drop rows of the offline types whose retries
                    // exceed the limit of 5 passed here.
                    dao.deleteMaxRetriesExceededByTypes(5, OfflineOperationManager.offlineTypes);
            }
        } catch (Exception e) {
            // Any exception ends the run and is only logged with its kind; rows already marked
            // keep their marks.
            Log.e("OfflineOperationManager", "离线队列任务失败: kind=" + kind, e);
        }
    }
}
