package unnamed;

import java.util.LinkedHashMap;

/* Stand-in for CameraX's per-device provider registry (renamed): device id to DeviceState. */
public final class DeviceStateRegistry {
    public static final LinkedHashMap states = new LinkedHashMap();
}
