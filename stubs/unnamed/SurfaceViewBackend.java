/*
 * Stand-in for CameraX's SurfaceView preview implementation (renamed).
 */
package unnamed;

public abstract class SurfaceViewBackend extends PreviewBackend {
}
