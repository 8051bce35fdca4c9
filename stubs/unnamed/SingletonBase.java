package unnamed;

/* Stand-in for Compose's SnapshotApplyResult (renamed): base of the apply results. */
public abstract class SingletonBase {
}
