package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;

/* Stand-in for CameraX's forwarding camera control (renamed): torch, zoom and focus. */
public final class CameraControlImpl {
    public final CameraControl delegate;

    public CameraControlImpl(CameraControl delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns nothing, dropping the future that CameraX gives back from enableTorch, setZoomRatio
     * and startFocusAndMetering.
     */
    public void enableTorch(boolean on) {
        delegate.enableTorch(on);
    }

    public void setZoomRatio(float ratio) {
        delegate.setZoomRatio(ratio);
    }

    public void startFocusAndMetering(FocusMeteringAction action) {
        delegate.startFocusAndMetering(action);
    }
}
