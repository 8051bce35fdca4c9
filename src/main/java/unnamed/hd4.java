/* The lifecycle of an owner that it drives itself: e(event) hands each event to the registered observers. */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers are kept in a CopyOnWriteArrayList, so registering or removing one during dispatch is
 * safe; e walks a snapshot, and an observer added mid-dispatch misses the current event.
 */
public final class hd4 extends LifecycleHandle {
    public final ed4 owner;
    public final boolean enforceMainThread;
    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();
    public LifecycleEvent lastEvent;

    public hd4(ed4 owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    @Override
    public void register(Object observer) {
        // A duplicate registration is dropped, so each observer gets one call per event.
        observers.addIfAbsent(observer);
    }

    @Override
    public void unregister(Object observer) {
        observers.remove(observer);
    }

    public void e(LifecycleEvent event) {
        // The event is recorded even when no observer handles it; registered objects that are not
        // bd4 are kept but skipped.
        lastEvent = event;
        for (Object observer : observers) {
            if (observer instanceof bd4) {
                ((bd4) observer).onStateChanged(owner, event);
            }
        }
    }
}
