/*
 * The surface under its shrunk name; see SurfaceComponent.
 */
package unnamed;

public final class b27 {
    private b27() {
    }

    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        SurfaceComponent.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content,
                composer, changed, defaults);
    }
}
