package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stand-in for Compose's Snapshot (renamed): wraps a real snapshot of the Compose runtime and
 * hands on to it (nested snapshots with a read observer, making one current and restoring the
 * previous one, disposing; its id, read-only flag and invalid ids).
 */
public class SnapshotToken {
    public final Snapshot real;

    public SnapshotToken(Snapshot real) {
        this.real = real;
    }

    private static SnapshotToken wrap(Snapshot snapshot) {
        return snapshot == null ? null : new SnapshotToken(snapshot);
    }

    @SuppressWarnings("unchecked")
    public SnapshotToken takeNestedSnapshot(ConfigAction readObserver) {
        Function1<Object, Unit> observer = readObserver == null ? null : value -> {
            readObserver.invoke(value);
            return Unit.INSTANCE;
        };
        return wrap(real.takeNestedSnapshot(observer));
    }

    /* Makes this snapshot current on this thread and gives the one it replaces. */
    public SnapshotToken makeCurrent() {
        return wrap(real.makeCurrent());
    }

    /* Makes the given snapshot (null: none) current on this thread again. */
    public static void restoreCurrent(SnapshotToken previous) {
        Snapshot.Companion.getCurrent().restoreCurrent(previous == null ? null : previous.real);
    }

    public ConfigAction getReadObserver() {
        Function1<Object, Unit> observer = real.getReadObserver();
        return observer == null ? null : observer::invoke;
    }

    public void dispose() {
        real.dispose();
    }

    public int getId() {
        return real.getId();
    }

    public boolean isReadOnly() {
        return real.getReadOnly();
    }

    /* The runtime's own (module-internal) accessors, reached under their compiled names. */
    public SparseLongSet getInvalid() {
        SparseLongSet set = SparseLongSet.EMPTY;
        for (Long id : real.getInvalid$runtime_release()) {
            set = set.add(id);
        }
        return set;
    }

    public void notifyObjectsInitialized() {
        real.notifyObjectsInitialized$runtime_release();
    }
}
