/* skeleton */
package unnamed;

public class ProductArchiveViewModel {
}
