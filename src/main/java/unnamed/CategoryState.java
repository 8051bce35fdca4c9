/* skeleton */
package unnamed;

public class CategoryState {
}
