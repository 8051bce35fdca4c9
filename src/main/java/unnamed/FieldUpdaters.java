/*
 * The compare-and-set helper shared by the future implementation (SharedState) and its waiter
 * nodes, built on field updaters over their volatile fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters {
    public static final CursorUtil updaters = new FieldUpdaterCas(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(SharedState.class, WaiterNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(SharedState.class, ParentState.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(SharedState.class, Object.class, "value"));

    private FieldUpdaters() {
    }
}
