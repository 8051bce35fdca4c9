/* skeleton */
package unnamed;

public class DialogUtils {
}
