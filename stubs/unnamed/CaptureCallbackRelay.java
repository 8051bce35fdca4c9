/* Stand-in for CameraX's capture callback relay (renamed): the camera2 callback it hands results on to. */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackRelay {
    public CameraCaptureSession.CaptureCallback delegate;
}
