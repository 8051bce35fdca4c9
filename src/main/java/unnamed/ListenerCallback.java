/*
 * A products screen registered with the sync manager, reloaded when synced data arrives.
 */
package unnamed;

public final class ListenerCallback {
    public final ProductsFragment fragment;

    public ListenerCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }
}
