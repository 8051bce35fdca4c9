/*
 * An object that exposes a state (the renamed holder of a State property).
 */
package unnamed;

public interface StateOwner {
}
