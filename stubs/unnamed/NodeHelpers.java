/* Sets a layout node's composite key hash (the renamed Compose Updater call): hands on to NodeUpdater. */
package unnamed;

public final class NodeHelpers {
    private NodeHelpers() {}

    public static void updateCompositeHash(int hash, Composer composer, Object setter, Composer sameComposer) {
        NodeUpdater.set(setter, composer, hash);
    }
}
