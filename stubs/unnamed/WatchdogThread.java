/*
 * Stand-in for Okio's watchdog daemon thread (renamed). Kind 0 serves the heap queue of
 * TimeoutWatchdog, kind 3 the linked list of TimeoutWatchdog2: each loop takes expired nodes and
 * calls timedOut on them, and ends after an idle minute.
 */
package unnamed;

public final class WatchdogThread extends Thread {
    private final byte kind;

    public WatchdogThread(String name, byte kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (kind == 0) {
                    WatchdogNode node;
                    WatchdogNode.lock.lock();
                    try {
                        node = TimeoutWatchdog.awaitExpiredNode();
                        if (node == WatchdogNode.idleNode) {
                            WatchdogNode.idleNode = null;
                            return;
                        }
                    } finally {
                        WatchdogNode.lock.unlock();
                    }
                    if (node != null) node.timedOut();
                } else {
                    TimeoutWatchdog2 node;
                    synchronized (TimeoutWatchdog2.class) {
                        node = TimeoutWatchdog2.awaitNextTimeout();
                        if (node == TimeoutWatchdog2.head) {
                            TimeoutWatchdog2.head = null;
                            return;
                        }
                    }
                    if (node != null) node.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
