/*
 * The Filled.Dashboard icon under its shrunk name (a placeholder; see PlaceholderIcons).
 */
package unnamed;

public final class doa {
    private doa() {
    }

    public static StyleKey c() {
        return PlaceholderIcons.get("Filled.Dashboard", false);
    }
}
