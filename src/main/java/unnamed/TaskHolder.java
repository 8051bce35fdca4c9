/* skeleton */
package unnamed;

public class TaskHolder {
}
