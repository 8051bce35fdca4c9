/* skeleton */
package unnamed;

public class ExecutorTask {
}
