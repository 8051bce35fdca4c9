/* Stand-in for Compose's lazy grid state owner (renamed). */
package unnamed;

public class LazyGridOwner {
}
