/* Sets layout-node properties (the renamed Compose Updater calls): hands on to NodeUpdater. */
package unnamed;

public final class ComposerHelper {
    public static StyleKey pullIcon() {
        return PlaceholderIcons.get("Filled.CloudDownload", false);
    }

    private ComposerHelper() {}

    public static void set(Object setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void finishKeyHash(Composer composer) {
        NodeUpdater.updateKeyHash(composer);
    }
}
