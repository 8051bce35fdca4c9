/* Stand-in for Compose's ColorFilter (renamed). */
package unnamed;

public class ColorFilterValue {
}
