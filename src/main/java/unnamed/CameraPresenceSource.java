/* The camera ids the device has now, read from the camera service. */
package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.Arrays;

public final class CameraPresenceSource implements Continuation2 {
    public final CameraManager cameraManager;

    public CameraPresenceSource(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public Object current() throws Exception {
        return Arrays.asList(cameraManager.getCameraIdList());
    }
}
