/*
 * Stand-in for CameraX's CameraInternal release (renamed): release returns the future of its end.
 */
package unnamed;

public interface ReleasableCamera {
    ListenableFuture release();
}
