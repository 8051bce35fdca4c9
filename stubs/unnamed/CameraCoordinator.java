package unnamed;

/* Stand-in for CameraX's camera coordinator (renamed): whether concurrent mode is on. */
public final class CameraCoordinator {
    public final Object lock = new Object();
    public boolean concurrent;
}
