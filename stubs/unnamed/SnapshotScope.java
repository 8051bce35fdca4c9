/*
 * Stand-in for Compose's persistent-list builder and non-observable snapshot scope (renamed): the
 * statics enter and leave a non-observable snapshot through the real runtime; an instance is an
 * edit scope that gives back its list.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;

public abstract class SnapshotScope {
    public abstract SnapshotHandle getHandle();

    public static SnapshotToken current() {
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        return snapshot == null ? null : new SnapshotToken(snapshot);
    }

    public static SnapshotToken enter(SnapshotToken previous) {
        Snapshot snapshot = Snapshot.Companion.makeCurrentNonObservable(previous == null ? null : previous.real);
        return snapshot == null ? null : new SnapshotToken(snapshot);
    }

    public static void exit(SnapshotToken previous, SnapshotToken entered, ConfigAction readObserver) {
        Snapshot.Companion.restoreNonObservable(previous == null ? null : previous.real,
                entered == null ? null : entered.real,
                readObserver == null ? null : value -> {
                    readObserver.invoke(value);
                    return Unit.INSTANCE;
                });
    }
}
