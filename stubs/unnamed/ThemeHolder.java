/*
 * The renamed Material clickable card under another name (hands on to SheetBuilder.card), and the
 * theme's typography as the screens read it (title and body styles).
 */
package unnamed;

public final class ThemeHolder {
    public TextStyleSpec titleStyle;
    public TextStyleSpec bodyStyle;

    public static void render(Object onClick, Object modifier, boolean enabled, Object shape, long containerColor,
            long contentColor, float elevation, StrokeSpec border, Object interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        SheetBuilder.card(onClick, modifier, enabled, shape, containerColor, contentColor, elevation, border,
                interactionSource, content, composer, changed, defaults);
    }
}
