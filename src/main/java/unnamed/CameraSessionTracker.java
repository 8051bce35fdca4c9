/*
 * Tracks camera sessions in two insertion-ordered sets, active and pending, guarded by one lock
 * object, with a system state that starts at STOPPED. The constructor rejects a null
 * ControllerContext with NullPointerException. Removing a camera id sets the state back to
 * STOPPED, and emits an onCameraSystemStopped trace section, only when that removal empties the
 * active set while the pending set is also empty.
 */
package unnamed;

import android.os.Trace;

import java.util.LinkedHashSet;

public final class CameraSessionTracker {
    public final LinkedHashSet activeSessions;
    public final ControllerContext dispatcher;
    public final Object lock;
    public final LinkedHashSet pendingSessions;
    public CameraSystemState state;

    public CameraSessionTracker(CameraInteropConfig cameraInteropConfig, ControllerContext controllerContext) {
        if (controllerContext != null) {
            this.dispatcher = controllerContext;
            this.lock = new Object();
            this.state = CameraSystemState.STOPPED;
            this.activeSessions = new LinkedHashSet();
            this.pendingSessions = new LinkedHashSet();
            return;
        }
        throw new NullPointerException();
    }

    public final void removeSession(String cameraId) {
        if (cameraId != null) {
            synchronized (this.lock) {
                // The id is wrapped in a CameraIdFormatter for the lookup, so matching follows
                // that type's equality. An id that is not present changes nothing, even if both
                // sets are empty.
                if (this.activeSessions.remove(new CameraIdFormatter(cameraId)) && this.activeSessions.isEmpty() && this.pendingSessions.isEmpty()) {
                    this.state = CameraSystemState.STOPPED;
                    try {
                        Trace.beginSection("onCameraSystemStopped");
                    } finally {
                        Trace.endSection();
                    }
                }
            }
            return;
        }
        throw new NullPointerException();
    }
}
