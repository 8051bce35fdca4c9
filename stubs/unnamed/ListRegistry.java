package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/* Stand-in for Compose's snapshot globals (renamed): the current snapshot, from the real runtime. */
public final class ListRegistry {
    private ListRegistry() {
    }

    public static SnapshotToken current() {
        return new SnapshotToken(Snapshot.Companion.getCurrent());
    }
}
