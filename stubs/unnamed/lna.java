/*
 * The Filled.Delete icon under its shrunk name (a placeholder; see PlaceholderIcons).
 */
package unnamed;

public final class lna {
    private lna() {
    }

    public static StyleKey f() {
        return PlaceholderIcons.get("Filled.Delete", false);
    }
}
