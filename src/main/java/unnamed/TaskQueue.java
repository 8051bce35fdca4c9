/*
 * Holds an executor, a pending list and a lock object for queued work; running starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Executor executor;
    public final ArrayList pending;
    public final Object lock;
    public boolean running;

    public TaskQueue(Executor executor, Callbacks callbacks) {
        // Throws NullPointerException on a null executor before any field is assigned.
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
