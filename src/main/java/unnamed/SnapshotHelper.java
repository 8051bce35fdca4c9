/*
 * Runs observerFactory under the owner's snapshot read observer, scoped by a FlagProvider attached
 * to the node. The scope is created on first call and cached in node.snapshotScope, so later calls
 * reuse it.
 */
package unnamed;

public abstract class SnapshotHelper {

    public static final Object LOCK;

    static {
        Object obj = new Object();
        LOCK = obj;
    }

    public static final void observeSnapshot(BaseNode node, ActionFunction observerFactory) {
        // Lazily attach a scope to the node before observing reads under it
        FlagProvider scope = node.snapshotScope;
        if (scope == null) {
            // Creating the scope casts the node to TeardownListener, so only nodes of that type
            // can be observed the first time.
            scope = new FlagProvider((TeardownListener) node);
            node.snapshotScope = scope;
        }
        InputScreenThreadFactory owner = (InputScreenThreadFactory) NodeCoordinator.requireOwner(node);
        owner.getSnapshotObserver().observer.observeReads(scope, FlagProvider.KEY, observerFactory);
    }
}
