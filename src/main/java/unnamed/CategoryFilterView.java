/* skeleton */
package unnamed;

public class CategoryFilterView {
}
