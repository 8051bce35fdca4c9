/*
 * Implements the process-wide snapshot, which never accepts direct reads, writes or apply. Instead
 * it hands out child snapshots that are registered through ListRegistry. Applying notifies
 * observers under the registry lock, and disposing clears every registered list.
 */
package unnamed;

public final class GlobalSnapshot extends AbstractSnapshot {
    public GlobalSnapshot(long id, SparseLongSet invalid, ConfigAction readObserver, ConfigAction writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override // unnamed.AbstractSnapshot
    public final void applyLocked() {
        // Notification runs while the shared ListRegistry lock is held.
        Object lock = ListRegistry.lock;
        synchronized (lock) {
            notifyObservers();
        }
    }

    @Override // unnamed.AbstractSnapshot
    public final void checkWritable() {
        // The throw null after the call means control never returns normally from this method; the
        // same holds for checkReadable.
        TimeoutWatchdog.throwUnsupported();
        throw null;
    }

    @Override // unnamed.AbstractSnapshot
    public final void checkReadable() {
        TimeoutWatchdog.throwUnsupported();
        throw null;
    }

    @Override // unnamed.AbstractSnapshot
    public final void dispose() {
        ListRegistry.clearAll();
    }

    @Override // unnamed.AbstractSnapshot
    public final SnapshotToken takeReadOnly(ConfigAction readObserver) {
        // Child snapshots are created by registering a SnapshotRegistration, and the registered
        // result is cast to the requested type. The tag 2 is the same one takeNestedSnapshot uses.
        return (ReadOnlySnapshot) (SnapshotToken) ListRegistry.register(new SnapshotRegistration(new ReadOnlyFactory(readObserver, (byte) 0), (byte) 2));
    }

    @Override // unnamed.AbstractSnapshot
    public final AbstractSnapshot takeNestedSnapshot(ConfigAction readObserver, ConfigAction writeObserver) {
        return (AbstractSnapshot) (SnapshotToken) ListRegistry.register(new SnapshotRegistration(new ObserverPair(readObserver, writeObserver, (byte) 7), (byte) 2));
    }

    @Override // unnamed.AbstractSnapshot
    public final SingletonBase applyDirectly() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
