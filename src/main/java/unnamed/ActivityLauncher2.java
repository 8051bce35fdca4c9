/* skeleton */
package unnamed;

public class ActivityLauncher2 {
}
