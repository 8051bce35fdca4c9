/* The Filled.DeleteSweep icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class DeleteIcons {
    private DeleteIcons() {}

    public static StyleKey deleteIcon() {
        return PlaceholderIcons.get("Filled.DeleteSweep", false);
    }
}
