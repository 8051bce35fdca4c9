package unnamed;

/* Stand-in for Compose's StateObject (renamed): a state object a snapshot records as modified. */
public interface TrackedState {
}
