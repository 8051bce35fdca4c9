package unnamed;

/* Stand-in for CameraX's ImageOutputConfig option keys (renamed). */
public final class OutputConfigKeys {
    public static final String RESOLUTION_SELECTOR = "camerax.core.imageOutput.resolutionSelector";
    public static final String TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";
}
