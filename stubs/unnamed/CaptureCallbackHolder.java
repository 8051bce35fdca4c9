/* Stand-in for camera2 glue (renamed) that holds the capture callback events are forwarded to. */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackHolder {
    public CameraCaptureSession.CaptureCallback callback;
}
