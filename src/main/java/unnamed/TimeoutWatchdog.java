/*
 * Keeps a shared queue of timeout nodes in an array-backed heap whose slots start at index 1,
 * served by one daemon thread started on first use. scheduleNode turns each node's timeout or
 * deadline into an absolute expiresAt and inserts it. awaitExpiredNode must be called with the
 * condition's lock held, as Condition.await requires. It either waits until the earliest node is
 * due, removes and returns that node, or returns the idle sentinel after a full idle period with
 * an empty queue.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Keeps timeout nodes in a heap ordered by expiry and waits for the next one to expire.
 */
public abstract class TimeoutWatchdog {

    public static WatchdogNode awaitExpiredNode() throws InterruptedException {
        DialogBuilder q = WatchdogNode.queue;
        WatchdogNode next = ((WatchdogNode[]) q.params)[1];

        if (next == null) {
            long startNs = System.nanoTime();
            WatchdogNode.condition.await(WatchdogNode.IDLE_MILLIS, TimeUnit.MILLISECONDS);
            // The idle node is returned only if the queue is still empty and the whole idle period
            // has passed. An early wake-up, or a node added meanwhile, returns null so the caller
            // loops.
            if (((WatchdogNode[]) q.params)[1] == null && (System.nanoTime() - startNs) >= WatchdogNode.IDLE_NANOS) {
                return WatchdogNode.idleNode;
            }
            return null;
        }

        long waitNanos = next.expiresAt - System.nanoTime();
        // If the node is not yet due, this waits at most until its expiry and returns null. A
        // signal can end the wait early, after which the caller checks the head again.
        if (waitNanos > 0) {
            WatchdogNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }

        // An expired node is removed from the heap and set to state 2 before it is handed back.
        q.removeNode(next);
        next.state = 2;
        return next;
    }

    public static void scheduleNode(WatchdogNode node) {
        // The first call creates the idle sentinel and starts the watchdog thread as a daemon, so
        // the thread does not keep the JVM alive.
        if (WatchdogNode.idleNode == null) {
            WatchdogNode.idleNode = new WatchdogNode();
            Thread thread = new WatchdogThread("Okio Watchdog", (byte) 0);
            thread.setDaemon(true);
            thread.start();
        }

        long nowNanos = System.nanoTime();
        // Holds node.timeoutNanos and is added to nanoTime values as nanoseconds.
        long timeoutMs = node.timeoutNanos;
        boolean hasDeadline = node.hasDeadline;

        // With both a timeout and a deadline, the earlier one wins: a 5 s timeout with a deadline
        // 2 s away gives expiresAt = now + 2 s. A zero timeout with no deadline throws
        // AssertionError.
        if (timeoutMs != 0 && hasDeadline) {
            long deadline = node.deadlineNanos();
            long remaining = deadline - nowNanos;
            long effectiveTimeout = Math.min(timeoutMs, remaining);
            node.expiresAt = nowNanos + effectiveTimeout;
        } else if (timeoutMs != 0) {
            node.expiresAt = nowNanos + timeoutMs;
        } else if (hasDeadline) {
            long deadline = node.deadlineNanos();
            node.expiresAt = deadline;
        } else {
            throw new AssertionError();
        }

        DialogBuilder q = WatchdogNode.queue;
        // count is incremented first, so the new slot index equals count. The array doubles when
        // that index reaches its length; for example, length 8 and pos 8 gives a new array of 16.
        int pos = q.count + 1;
        q.count = pos;
        WatchdogNode[] nodes = (WatchdogNode[]) q.params;

        if (pos == nodes.length) {
            WatchdogNode[] grown = new WatchdogNode[pos * 2];
            ArrayUtil.copy(0, 0, nodes, 14, grown);
            q.params = grown;
        }

        q.setNode(pos, node);

        // The condition is signaled only when the inserted node's inQueue value is 1, which wakes
        // the waiting thread to recompute its wait.
        if (node.inQueue == 1) {
            WatchdogNode.condition.signal();
        }
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
