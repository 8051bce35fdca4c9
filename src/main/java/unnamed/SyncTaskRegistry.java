/*
 * The team screen's shared registry of running sync tasks: the futures by key, their results and
 * a task counter. cancel stops one task and forgets it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncTaskRegistry {
    public static SyncTaskRegistry instance;

    public Object activeTasks;
    public Object taskResults;
    public Object taskCounter;

    public SyncTaskRegistry(byte kind) {
        this.activeTasks = new ConcurrentHashMap<String, Future<?>>();
        this.taskResults = new ConcurrentHashMap<String, Object>();
        this.taskCounter = new AtomicInteger(0);
    }

    public final void cancel(String key) {
        Future<?> task = ((ConcurrentHashMap<String, Future<?>>) activeTasks).remove(key);
        if (task != null) {
            task.cancel(true);
        }
    }
}
