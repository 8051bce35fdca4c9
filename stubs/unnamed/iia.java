/*
 * Stand-in for Compose's text style default resolution under its shrunk name. The project's text
 * styles keep their own defaults, so the style is used as given for either layout direction.
 */
package unnamed;

public final class iia {
    private iia() {}

    public static ii7 b(ii7 style, l64 layoutDirection) {
        return style;
    }
}
