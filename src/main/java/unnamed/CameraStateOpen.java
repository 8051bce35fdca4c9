/*
 * A CameraState carrying the handle of an opened camera device; two instances are equal and hash
 * alike exactly when their handles are equal.
 */
package unnamed;

public final class CameraStateOpen extends CameraState {
    public final CameraDeviceHandle cameraDevice;

    public CameraStateOpen(CameraDeviceHandle cameraDevice) {
        super();
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first, and any other object must be a CameraStateOpen whose handle
        // equals this one.
        if (this != obj) {
            if (obj instanceof CameraStateOpen) {
                CameraStateOpen cameraStateOpen = (CameraStateOpen) obj;
                if (this.cameraDevice.equals(cameraStateOpen.cameraDevice)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ")";
    }
}
