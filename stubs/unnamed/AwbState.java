/* Stand-in for CameraX's capture metadata AwbState (renamed internal). */
package unnamed;

public enum AwbState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
