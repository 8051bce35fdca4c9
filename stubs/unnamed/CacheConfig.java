/*
 * Stand-in for okhttp's response cache (renamed): ClientBuilder only keeps a reference, null
 * unless a caller sets one.
 */
package unnamed;

public final class CacheConfig {
}
