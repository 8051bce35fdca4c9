/* The Filled.Schedule icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class ExpiringIcon {
    private ExpiringIcon() {}

    public static StyleKey get() {
        return PlaceholderIcons.get("Filled.Schedule", false);
    }
}
