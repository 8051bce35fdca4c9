/*
 * Stand-in for a renamed Compose internal: the value a layout or gesture callback receives.
 */
package unnamed;

public interface LayoutArgument {
}
