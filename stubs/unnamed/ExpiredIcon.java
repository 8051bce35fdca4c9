/* The Filled.Warning icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class ExpiredIcon {
    private ExpiredIcon() {}

    public static StyleKey get() {
        return PlaceholderIcons.get("Filled.Warning", false);
    }
}
