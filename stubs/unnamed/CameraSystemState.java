/* Stand-in for a camera pipeline's camera system state. */
package unnamed;

public enum CameraSystemState {
    STARTED,
    STOPPED
}
