/*
 * State of a camera view's surface: the current surface request, its deferred task and size, a
 * release still pending, and whether the surface went to the request. Subclasses name the
 * camera's open state.
 */
package unnamed;

import android.util.Size;
import android.view.SurfaceView;

public class CameraState {
    public CameraConfig currentRequest;
    public DeferredTask currentTask;
    public Size currentSize;
    public boolean pendingRelease;
    public boolean surfaceProvided;
    public Host implementation;

    /* The view whose surface serves the requests. */
    public static class Host {
        public SurfaceView surfaceView;
    }

    public boolean tryProvideSurface() {
        if (surfaceProvided || currentRequest == null || implementation == null) {
            return surfaceProvided;
        }
        if (!implementation.surfaceView.getHolder().getSurface().isValid()) {
            return false;
        }
        surfaceProvided = true;
        currentRequest.surfaceProvided = true;
        return true;
    }
}
