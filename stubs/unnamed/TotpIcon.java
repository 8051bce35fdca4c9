/* The Filled.Security icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class TotpIcon {
    private TotpIcon() {}

    public static StyleKey get() {
        return PlaceholderIcons.get("Filled.Security", false);
    }
}
