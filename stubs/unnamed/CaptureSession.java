/*
 * Stand-in for a renamed CameraX session internal: the session's metadata (get by key), its
 * current surface, and the stream manager whose streams are dropped when it is rebuilt.
 */
package unnamed;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class CaptureSession {
    public final Map<Object, Object> metadata = new HashMap<>();
    public final StreamManager streamManager = new StreamManager();
    public Surface surface;
    public SurfaceConfig surfaceConfig;
    public StreamPort outputPort;
    public StreamPort inputPort;

    public Object get(Object key, Object defaultValue) {
        Object value = metadata.get(key);
        return value != null ? value : defaultValue;
    }

    public Surface getSurface() {
        return surface;
    }

    public void reconfigure(String cameraId, String streamName, SurfaceConfig config, StreamPort output, StreamPort input) {
        this.surfaceConfig = config;
        this.outputPort = output;
        this.inputPort = input;
    }

    public void release() {
        Surface current = surface;
        surface = null;
        if (current != null) {
            current.release();
        }
    }
}
