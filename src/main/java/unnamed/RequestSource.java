/*
 * The container a component is requested from.
 */
package unnamed;

public interface RequestSource {
}
