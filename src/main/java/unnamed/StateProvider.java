/*
 * Adds to StateOwner a single getState accessor returning a ReadableState.
 */
package unnamed;

public interface StateProvider extends StateOwner {
    ReadableState getState();
}
