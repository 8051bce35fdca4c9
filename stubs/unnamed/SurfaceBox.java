/* Material 3's Surface and clickable Surface: hand on to the served ones (see SurfaceComponent; the clickable one's mask in Material's order). */
package unnamed;

/**
 * Forwards Material 3's Surface calls: the plain one to SurfaceComponent, the clickable one
 * through Served.call with shadow elevation fixed at 0 and interactionSource not passed on.
 */
public final class SurfaceBox {
    private SurfaceBox() {}

    public static void surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object content, Composer composer, int changed, int defaults) {
        SurfaceComponent.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }

    public static void clickableSurface(ActionFunction onClick, Object modifier, boolean enabled, Object shape, long color, long contentColor,
            float tonalElevation, BorderSpec border, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        Object s = Served.shape(shape), b = LayoutValue.served(border);
        Served.call("androidx.compose.material3.SurfaceKt", "Surface-o_FOJdg", onClick, ComposeModifier.of(modifier), enabled, s, color,
                contentColor, tonalElevation, 0f, b, null, Served.slot(content), composer.real, 0, 0,
                Served.unset(Served.unset(Served.unset(Served.unset(defaults | 0x280, 8, s), 16, color), 32, contentColor), 256, b));
    }
}
