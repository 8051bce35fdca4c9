/* The Filled.CheckCircle icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class SafeStyles {
    private SafeStyles() {}

    public static StyleKey create() {
        return PlaceholderIcons.get("Filled.CheckCircle", false);
    }
}
