package unnamed;

/* Stand-in for CameraX's combination search result (renamed): resolved or not. */
public interface ResolveOutcome {
}
