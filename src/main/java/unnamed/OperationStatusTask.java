/*
 * Stores the outcome of one offline operation on the queue's executor: kind 0 marks it failed
 * now, kind 1 marks it completed.
 */
package unnamed;

import com.example.hxhapp.parse.OfflineOperationQueue;

public final class OperationStatusTask implements Runnable {
    public final OfflineOperationQueue queue;
    public final long id;
    public final byte kind;

    public OperationStatusTask(OfflineOperationQueue queue, long id, byte kind) {
        this.queue = queue;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            queue.dao().markAsFailed(id, System.currentTimeMillis());
        } else {
            queue.dao().markAsCompleted(id);
        }
    }
}
