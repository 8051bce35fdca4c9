/*
 * Runs the offline operation manager's queue on its executor (kind 3: after a team's queue was
 * cleared).
 */
package unnamed;

public final class UploadManagerTask implements Runnable {
    public final OfflineOperationManager manager;
    public final byte kind;

    public UploadManagerTask(OfflineOperationManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            manager.processQueue();
        } catch (Exception e) {
            android.util.Log.w("OfflineOperationManager", "queue run failed", e);
        }
    }
}
