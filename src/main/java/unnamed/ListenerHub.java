/*
 * Keeps a registry of tasks, each wrapped in a ScheduledJob that shares one AtomicReference state
 * and the executor passed to schedule. entries maps each task to its current job, and observers
 * holds the same jobs as a copy-on-write set. schedule swaps out any earlier job for the task
 * under lock and then starts the new one. cancel detaches a task's job under the same lock. The
 * fields are typed Object, so the constructor used decides whether they hold map and set values or
 * the list values read by isSameTypeAt.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerHub implements TaskScheduler<SchedulableTask> {

    public final Object observers;
    public Object lock;
    public int baseIndex;
    public Object state;
    public Object entries;
    public boolean closed;

    /**
     * Stores list-based values for isSameTypeAt. schedule and cancel expect the map and set made
     * by the other constructor.
     */
    public ListenerHub(ObserverSet set, BaseNode n, int i, ItemList v, ItemList l, boolean c) {
        this.observers = set;
        this.lock = n;
        this.baseIndex = i;
        this.state = v;
        this.entries = l;
        this.closed = c;
    }

    /**
     * state wraps item in an AtomicReference that every job created by this hub shares.
     */
    public ListenerHub(Object item) {
        this.lock = new Object();
        this.baseIndex = 0;
        this.closed = false;
        this.entries = new HashMap<>();
        this.observers = new CopyOnWriteArraySet<>();
        this.state = new AtomicReference<>(item);
    }

    @Override
    public void schedule(
            Executor executor,
            final SchedulableTask observer
    ) {
        ScheduledJob scheduledObserver;
        // Replacement and registration share one lock, so a task never has two jobs in entries and
        // observers at once.
        synchronized (lock) {
            ScheduledJob previous = (ScheduledJob) ((HashMap) entries).remove(observer);
            // Scheduling a task again first detaches its earlier job from observers.
            if (previous != null) {
                previous.cancelled.set(false);
                ((CopyOnWriteArraySet) observers).remove(previous);
            }
            scheduledObserver = new ScheduledJob(
                    (AtomicReference) state, executor, observer);
            ((HashMap) entries).put(observer, scheduledObserver);
            ((CopyOnWriteArraySet) observers).add(scheduledObserver);
        }
        // Runs after the lock is released, so the lock covers only the bookkeeping.
        scheduledObserver.run(0);
    }

    @Override
    public void cancel(SchedulableTask observer) {
        synchronized (lock) {
            // Cancelling a task that was never scheduled does nothing.
            ScheduledJob scheduledObserver = (ScheduledJob) ((HashMap) entries).remove(observer);
            if (scheduledObserver != null) {
                scheduledObserver.cancelled.set(false);
                ((CopyOnWriteArraySet) observers).remove(scheduledObserver);
            }
        }
    }

    /**
     * Both indices are offset by baseIndex. For example, baseIndex 3 with indices 0 and 2 compares
     * state item 3 with entries item 5. A match is either equality per qy3.a or the same runtime
     * class.
     */
    public boolean isSameTypeAt(int indexA, int indexB) {
        Object a = ((ItemList) state).get(baseIndex + indexA);
        Object b = ((ItemList) entries).get(baseIndex + indexB);
        return qy3.a(a, b) || a.getClass() == b.getClass();
    }
}
