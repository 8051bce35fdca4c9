package unnamed;

/* Stand-in for CameraX's use-case type names (renamed), used in conflict messages. */
public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE
}
