/* Stand-in for CameraX's ImageProxy (renamed): a captured image that must be closed. */
package unnamed;

public interface CapturedImage extends AutoCloseable {
    @Override
    void close();
}
