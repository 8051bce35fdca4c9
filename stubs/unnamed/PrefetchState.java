/* Stand-in for Compose's lazy layout prefetch state (renamed). */
package unnamed;

public class PrefetchState {
}
