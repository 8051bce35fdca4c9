/*
 * A debounced task of the team screen's SyncScheduler: when it runs it leaves the pending map,
 * records its run time and runs the wrapped task.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScheduledTask implements Runnable {
    public final SyncScheduler scheduler;
    public final Runnable task;
    public final byte kind;

    public ScheduledTask(SyncScheduler scheduler, Runnable task, byte kind) {
        this.scheduler = scheduler;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConcurrentHashMap pending = (ConcurrentHashMap) scheduler.pendingTasks;
        ConcurrentHashMap lastRun = (ConcurrentHashMap) scheduler.lastRunTimes;
        for (Iterator<Map.Entry> it = pending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = it.next();
            if (entry.getValue() == this) {
                it.remove();
                lastRun.put(entry.getKey(), System.currentTimeMillis());
            }
        }
        task.run();
    }
}
