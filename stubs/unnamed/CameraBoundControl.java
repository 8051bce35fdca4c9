/* Stand-in for CameraX camera2's UseCaseCameraControl (renamed): bound to a camera, or reset. */
package unnamed;

public interface CameraBoundControl {
    void bind(CameraPoint camera);

    void reset();
}
