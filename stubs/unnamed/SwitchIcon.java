/* The Filled.SwapHoriz icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class SwitchIcon {
    private SwitchIcon() {}

    public static StyleKey get() {
        return PlaceholderIcons.get("Filled.SwapHoriz", false);
    }
}
