package unnamed;

/* Stand-in for CameraX's capture kinds (renamed), in the order the combination checks use. */
public enum CaptureKind {
    IMAGE_CAPTURE, IMAGE_ANALYSIS, EXTENSION, PREVIEW, VIDEO_CAPTURE
}
