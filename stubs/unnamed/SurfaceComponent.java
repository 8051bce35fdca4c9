/*
 * Material 3's Surface (modifier, shape, colour, content colour, tonal and shadow elevation,
 * content; the defaults mask in Material's order, border last): hands on to the served one.
 */
package unnamed;

public final class SurfaceComponent {
    private SurfaceComponent() {
    }

    public static void surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        Object s = Served.shape(shape);
        Served.call("androidx.compose.material3.SurfaceKt", "Surface-T9BRK9s", ComposeModifier.of(modifier), s, color, contentColor,
                tonalElevation, shadowElevation, null, Served.slot(content), composer.real, 0,
                Served.unset(Served.unset(defaults | 64, 2, s), 8, contentColor));
    }
}
