package unnamed;

/* Stand-in for Compose's ReadonlySnapshot (renamed). */
public abstract class ReadOnlySnapshot extends SnapshotToken {
    public ReadOnlySnapshot() {
        super(null);
    }
}
