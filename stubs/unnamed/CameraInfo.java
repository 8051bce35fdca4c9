package unnamed;

/* Stand-in for CameraX's forwarding camera info (renamed): the real CameraInfo it wraps. */
public final class CameraInfo {
    public final androidx.camera.core.CameraInfo delegate;

    public CameraInfo(androidx.camera.core.CameraInfo delegate) {
        this.delegate = delegate;
    }
}
