/* Sets layout-node properties (the renamed Compose Updater calls): hands on to NodeUpdater. */
package unnamed;

public final class ComposeSlots {
    private ComposeSlots() {}

    public static void set(Object setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void finish(Composer composer) {
        NodeUpdater.updateKeyHash(composer);
    }
}
