/* skeleton */
package unnamed;

public class CloudCallback {
}
