package unnamed;

/* Stand-in for Compose's SnapshotMutationPolicy (renamed): when two values count as equal. */
public interface SnapshotPolicy {
    boolean equivalent(Object a, Object b);
}
