/* Stand-in for a renamed CameraX surface configuration internal. */
package unnamed;

public class SurfaceConfig {
}
