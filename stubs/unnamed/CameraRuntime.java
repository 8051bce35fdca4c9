package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;

/* Stand-in for CameraX's started runtime (renamed): the real camera provider it binds through. */
public final class CameraRuntime {
    public final ProcessCameraProvider provider;
    public final CameraCoordinator coordinator = new CameraCoordinator();

    public CameraRuntime(ProcessCameraProvider provider) {
        this.provider = provider;
    }
}
