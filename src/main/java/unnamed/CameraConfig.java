/* skeleton */
package unnamed;

public class CameraConfig {
}
