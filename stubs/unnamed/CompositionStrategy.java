/*
 * Stand-in for Compose UI's graphics layer implementation choice under the name the app uses.
 */
package unnamed;

public interface CompositionStrategy {
}
