/* skeleton */
package unnamed;

public class ByteConfig {
}
