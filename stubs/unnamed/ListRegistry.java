package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/* Stand-in for Compose's snapshot globals (renamed): the current snapshot, the lock and the
 * record lookups of a state object, handed on to the real runtime's SnapshotKt. */
public final class ListRegistry {
    /* The global write observers, called under LOCK with each written state. */
    public static final Object LOCK = SnapshotKt.getLock();
    public static final java.util.List<Object> listeners = new java.util.ArrayList<>();
    /* The apply observers (two-argument callbacks), replaced as a whole under lock when one leaves. */
    public static final Object lock = LOCK;
    public static Object entries = new java.util.ArrayList<>();

    private ListRegistry() {
    }

    public static SnapshotToken current() {
        return new SnapshotToken(Snapshot.Companion.getCurrent());
    }

    public static SnapshotToken currentSnapshot() {
        return new SnapshotToken(SnapshotKt.currentSnapshot());
    }

    public static SnapshotToken newToken() {
        return currentSnapshot();
    }

    /* The record of state that the current snapshot reads. */
    public static Object readable(Object record, Object state) {
        return SnapshotKt.readable((StateRecord) record, (StateObject) state);
    }

    public static Object getOrCreate(Object record, Object state) {
        return readable(record, state);
    }

    /* The record valid in the current snapshot, without a read notice. */
    public static Object current(Object record) {
        return SnapshotKt.current((StateRecord) record);
    }

    public static Object currentRecord(Object record) {
        return current(record);
    }

    public static Object writableRecord(Object record, Object state, SnapshotToken snapshot) {
        return SnapshotKt.writableRecord((StateRecord) record, (StateObject) state, snapshot.real);
    }

    public static Object overwritable(Object first, Object state, SnapshotToken snapshot, Object candidate) {
        return SnapshotKt.overwritableRecord((StateRecord) first, (StateObject) state, snapshot.real, (StateRecord) candidate);
    }

    public static void notifyWrite(SnapshotToken snapshot, Object state) {
        SnapshotKt.notifyWrite(snapshot.real, (StateObject) state);
    }

    public static void releaseToken(SnapshotToken snapshot, Object state) {
        notifyWrite(snapshot, state);
    }
}
