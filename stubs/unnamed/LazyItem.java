/* Stand-in for Compose's lazy layout measured item (renamed): its key. */
package unnamed;

public interface LazyItem {
    Object getKey();
}
