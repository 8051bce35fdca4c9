package unnamed;

/* Stand-in for CameraX's camera host (renamed) that use cases are checked and resolved against. */
public interface CameraPresenceHost {
}
