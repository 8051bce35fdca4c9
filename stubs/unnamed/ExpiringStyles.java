/* The Filled.Schedule icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class ExpiringStyles {
    private ExpiringStyles() {}

    public static StyleKey create() {
        return PlaceholderIcons.get("Filled.Schedule", false);
    }
}
