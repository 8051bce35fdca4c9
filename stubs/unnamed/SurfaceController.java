/* Stand-in for a CameraX surface owner (renamed): its capture session, pending capture and camera config. */
package unnamed;

public class SurfaceController {
    public DispatchTask session;
    public ResultFuture captureFuture;
    public CameraConfig cameraConfig;
}
