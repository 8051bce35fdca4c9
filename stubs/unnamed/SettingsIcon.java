/* The Filled.Settings icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class SettingsIcon {
    private SettingsIcon() {}

    public static StyleKey get() {
        return PlaceholderIcons.get("Filled.Settings", false);
    }
}
