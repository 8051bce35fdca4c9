/*
 * Stand-in for okhttp's record of failed routes (renamed): ClientBuilder only keeps a reference.
 */
package unnamed;

public final class RouteRegistry {
}
