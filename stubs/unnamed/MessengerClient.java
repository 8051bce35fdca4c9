/*
 * Stand-in for Play services' MessengerIpcClient connection (renamed in this app): requests
 * waiting for a reply, by id; idle once none is left.
 */
package unnamed;

import android.util.SparseArray;

public class MessengerClient {
    public final SparseArray<PendingRequest> pending = new SparseArray<PendingRequest>();
    public boolean idle = true;

    public synchronized void checkEmpty() {
        idle = pending.size() == 0;
    }
}
