/*
 * A request for a camera output surface of a given resolution. The completer is told the
 * outcome; willNotProvideSurface withdraws a request no surface was given for, reporting whether
 * it did.
 */
package unnamed;

import android.util.Size;

public final class CameraConfig {
    public final Size resolution;
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer;
    public boolean surfaceProvided;
    public boolean withdrawn;

    public CameraConfig(Size resolution) {
        this.resolution = resolution;
    }

    public synchronized boolean willNotProvideSurface() {
        if (surfaceProvided || withdrawn) return false;
        withdrawn = true;
        return true;
    }
}
