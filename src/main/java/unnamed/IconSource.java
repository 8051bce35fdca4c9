/*
 * The refresh icon that the dialog buttons show beside their label.
 */
package unnamed;

public final class IconSource {
    private IconSource() {
    }

    public static StyleKey icon() {
        return PlaceholderIcons.get("Filled.Refresh", false);
    }
}
