/*
 * Listeners are keyed by any object and take no executor, unlike CameraX's RotationProvider, which
 * is given an executor to call each listener on.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for CameraX's RotationProvider (renamed): turns device orientation readings into a
 * surface rotation code and tells its listeners when it changes. */
public class RotationProvider {
    public final Object lock = new Object();
    public final Map<Object, OrientationCallback> listeners = new LinkedHashMap<>();
    public int lastRotation = -1;
    public final DisplayRotationListener orientationListener;

    public RotationProvider(Context context) {
        this.orientationListener = new DisplayRotationListener(this, context);
    }

    public boolean addListener(Object key, OrientationCallback callback) {
        synchronized (lock) {
            if (!orientationListener.canDetectOrientation()) {
                return false;
            }
            if (listeners.isEmpty()) {
                orientationListener.enable();
            }
            listeners.put(key, callback);
        }
        return true;
    }

    public void removeListener(Object key) {
        synchronized (lock) {
            listeners.remove(key);
            if (listeners.isEmpty()) {
                orientationListener.disable();
                lastRotation = -1;
            }
        }
    }
}
