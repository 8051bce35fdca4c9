package unnamed;

/* Stand-in for a lifecycle observer marker (renamed). */
public interface LifecycleEventListener {
}
