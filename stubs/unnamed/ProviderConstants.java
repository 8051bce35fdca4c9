package unnamed;

/* Stand-in for CameraX's provider constants (renamed). */
public final class ProviderConstants {
    public static final Object marker = new Object();
}
