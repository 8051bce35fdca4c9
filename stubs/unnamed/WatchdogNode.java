/*
 * Stand-in for Okio's heap-queued async timeout node (renamed): its expiry time, heap index and
 * state, and the shared heap, lock and condition that the watchdog thread waits on.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogNode extends Timeout {
    public static final long IDLE_MILLIS = 60000L;
    public static final long IDLE_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_MILLIS);
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final DialogBuilder queue = new DialogBuilder(null);
    public static WatchdogNode idleNode;

    static {
        queue.params = new WatchdogNode[8];
    }

    public long expiresAt;
    /* Heap index, 1 for the earliest; 0 when not queued. */
    public int inQueue;
    /* 2 once timed out. */
    public int state;

    public long deadlineNanos() {
        return deadlineNanoTime();
    }

    public void timedOut() {
    }
}
