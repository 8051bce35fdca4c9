/* skeleton */
package unnamed;

public class StateHelper {
}
