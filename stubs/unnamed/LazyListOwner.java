/* Stand-in for Compose's lazy list state owner (renamed). */
package unnamed;

public class LazyListOwner {
}
