/*
 * Stand-in for CameraX's preview implementation (renamed).
 */
package unnamed;

public abstract class PreviewBackend {
}
