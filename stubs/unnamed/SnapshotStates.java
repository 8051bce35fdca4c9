/*
 * A shared empty snapshot state.
 */
package unnamed;

public final class SnapshotStates {
    public static final SnapshotState EMPTY = new SnapshotState();

    private SnapshotStates() {
    }
}
