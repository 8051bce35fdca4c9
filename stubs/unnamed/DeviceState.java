package unnamed;

/* Stand-in for CameraX's per-device provider state (renamed). */
public final class DeviceState {
}
