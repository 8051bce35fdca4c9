package unnamed;

/* Stand-in for CameraX's ImageAnalysisConfig option keys (renamed). */
public final class AnalysisConfigKeys {
    public static final String BACKPRESSURE_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy";
}
