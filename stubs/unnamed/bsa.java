/*
 * The Filled.Group icon under its shrunk name (a placeholder; see PlaceholderIcons).
 */
package unnamed;

public final class bsa {
    private bsa() {
    }

    public static StyleKey a() {
        return PlaceholderIcons.get("Filled.Group", false);
    }
}
