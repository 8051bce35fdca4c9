/*
 * Stand-in for a second Play services messenger IPC connection (renamed in this app): tasks
 * waiting for a reply, by id; stopped once none is left.
 */
package unnamed;

import android.util.SparseArray;

public class MessengerIpc {
    public final SparseArray<PendingTask> pending = new SparseArray<PendingTask>();
    public boolean stopped;

    public synchronized void maybeStop() {
        stopped = pending.size() == 0;
    }
}
