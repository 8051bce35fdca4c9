package unnamed;

/* Stand-in for Compose's MutableSnapshot (renamed): an id, its invalid set and observers, and
 * the operations a mutable snapshot supports. */
public abstract class AbstractSnapshot extends SnapshotToken {
    public final long snapshotId;
    public SparseLongSet invalid;
    public final ConfigAction readObserver;
    public final ConfigAction writeObserver;

    public AbstractSnapshot(long id, SparseLongSet invalid, ConfigAction readObserver, ConfigAction writeObserver) {
        super(null);
        this.snapshotId = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    /** Tells the apply observers about the changes applied so far (through the runtime). */
    public void notifyObservers() {
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
    }

    public abstract void applyLocked();

    public abstract void checkWritable();

    public abstract void checkReadable();

    public abstract SnapshotToken takeReadOnly(ConfigAction readObserver);

    public abstract AbstractSnapshot takeNestedSnapshot(ConfigAction readObserver, ConfigAction writeObserver);

    public abstract SingletonBase applyDirectly();
}
