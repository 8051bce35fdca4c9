/* The Filled.Delete icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class DeleteIcon {
    private DeleteIcon() {}

    public static StyleKey create() {
        return PlaceholderIcons.get("Filled.Delete", false);
    }
}
