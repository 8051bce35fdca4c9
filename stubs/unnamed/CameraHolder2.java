package unnamed;

import androidx.camera.core.Camera;

/* Stand-in for CameraX's bound camera (renamed): hands on to the real Camera. */
public final class CameraHolder2 {
    public final Camera real;

    public CameraHolder2(Camera real) {
        this.real = real;
    }

    public Object getCameraControl() {
        return new CameraControlImpl(real.getCameraControl());
    }

    public Object getCameraInfo() {
        return new CameraInfo(real.getCameraInfo());
    }
}
