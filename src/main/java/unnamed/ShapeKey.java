/* skeleton */
package unnamed;

public class ShapeKey {
}
