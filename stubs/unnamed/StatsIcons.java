/* The Filled.BarChart icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class StatsIcons {
    private StatsIcons() {}

    public static StyleKey statsIcon() {
        return PlaceholderIcons.get("Filled.BarChart", false);
    }
}
