/*
 * Holds an executor, a pending list and a lock object for queued work; running starts false.
 * The shared instance runs submitted tasks one after another on a daemon thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue(Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskQueue");
        thread.setDaemon(true);
        return thread;
    }), null);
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

    /* Queues the task; the tasks run one after another on the executor. */
    public void submit(Runnable task) {
        synchronized (lock) {
            pending.add(task);
            if (running) return;
            running = true;
        }
        executor.execute(this::drain);
    }

    /* Queues a task like submit. */
    public void schedule(Runnable task) {
        submit(task);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (lock) {
                if (pending.isEmpty()) {
                    running = false;
                    return;
                }
                next = (Runnable) pending.remove(0);
            }
            boolean completed = false;
            try {
                next.run();
                completed = true;
            } finally {
                if (!completed) executor.execute(this::drain);
            }
        }
    }
}
