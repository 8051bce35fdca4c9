/* Stand-in for CameraX camera2's bound camera (renamed): the camera a control is bound to, by id. */
package unnamed;

public class CameraPoint {
    public final String cameraId;

    public CameraPoint(String cameraId) {
        this.cameraId = cameraId;
    }
}
