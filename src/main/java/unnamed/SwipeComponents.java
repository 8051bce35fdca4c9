/*
 * Shows a swipe-to-delete row through CacheUiComponents.showSwipeItem.
 */
package unnamed;

/**
 * A static helper that cannot be instantiated; show hands only the item's delete action and the
 * content to showSwipeItem.
 */
public final class SwipeComponents {
    private SwipeComponents() {}

    public static void show(SwipeItem item, AuthenticatorHolder holder, ScopeLambda content, Composer composer,
            int changed) {
        // Fixed arguments: null modifier, swipe enabled, not collapsed, flags 0.
        CacheUiComponents.showSwipeItem(item.onDelete, null, true, false, content, composer, 0);
    }
}
