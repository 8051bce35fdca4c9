/* Stand-in for CameraX's Preview.SurfaceProvider (renamed): provides a surface for a request. */
package unnamed;

public interface SurfaceCallback {
    void provideSurface(SurfaceRequestInfo request);
}
