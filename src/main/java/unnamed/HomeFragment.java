/* skeleton */
package unnamed;

public class HomeFragment {
}
