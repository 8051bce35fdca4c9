/*
 * The AutoMirrored.Filled.ArrowBack icon under its shrunk name (a placeholder; see PlaceholderIcons).
 */
package unnamed;

public final class w9a {
    private w9a() {
    }

    public static StyleKey b() {
        return PlaceholderIcons.get("AutoMirrored.Filled.ArrowBack", true);
    }
}
