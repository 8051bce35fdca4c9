package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/* Stand-in for Compose's snapshot globals (renamed): the current snapshot, from the real runtime. */
public final class ListRegistry {
    /* The global write observers, called under LOCK with each written state. */
    public static final Object LOCK = new Object();
    public static final java.util.List<Object> listeners = new java.util.ArrayList<>();

    private ListRegistry() {
    }

    public static SnapshotToken current() {
        return new SnapshotToken(Snapshot.Companion.getCurrent());
    }
}
