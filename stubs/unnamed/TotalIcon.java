/* The Filled.Inventory icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class TotalIcon {
    private TotalIcon() {}

    public static StyleKey get() {
        return PlaceholderIcons.get("Filled.Inventory", false);
    }
}
