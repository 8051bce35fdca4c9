/* The Filled.ErrorOutline icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class ExpiredStyles {
    private ExpiredStyles() {}

    public static StyleKey create() {
        return PlaceholderIcons.get("Filled.ErrorOutline", false);
    }
}
