package unnamed;

/* Stand-in for CameraX's internal use-case base (renamed): a use case of one capture kind that
 * a camera host may or may not support. */
public abstract class UseCase {
    public CaptureKind kind = CaptureKind.PREVIEW;

    public CaptureKind captureKind() {
        return kind;
    }

    public boolean isSupported(CameraPresenceHost host, ResolutionPlan plan) {
        return true;
    }
}
