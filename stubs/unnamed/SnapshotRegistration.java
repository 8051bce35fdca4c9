package unnamed;

/* Stand-in for the snapshot registration step (renamed): the factory that builds the new
 * snapshot from its id and invalid set. */
public final class SnapshotRegistration {
    public final Object factory;
    public final byte kind;

    public SnapshotRegistration(Object factory, byte kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
