/*
 * Stand-in for CameraX's CameraCaptureFailure (renamed): why a capture failed.
 */
package unnamed;

public class ChangeDetails {
    public final int reason;

    public ChangeDetails(int reason) {
        this.reason = reason;
    }
}
