/* skeleton */
package unnamed;

public class ConfigBuilder {
}
