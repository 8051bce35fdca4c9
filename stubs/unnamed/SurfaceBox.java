/* Stand-in for Material's Surface and clickable Surface (Material is not served): hands on to SurfaceComponent, the border drawn by the served border modifier. */
package unnamed;

public final class SurfaceBox {
    private SurfaceBox() {}

    public static void surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object content, Composer composer, int changed, int defaults) {
        SurfaceComponent.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }

    public static void clickableSurface(ActionFunction onClick, Object modifier, boolean enabled, Object shape, long color, long contentColor,
            float tonalElevation, BorderSpec border, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        Object m = sc5.d(border != null ? new qw4(androidx.compose.foundation.BorderKt.border(UiModifier.of(modifier),
                (androidx.compose.foundation.BorderStroke) LayoutValue.served(border), (androidx.compose.ui.graphics.Shape) LayoutValue.served(shape))) : modifier, (defaults & 4) != 0 || enabled, null, onClick, 4);
        SurfaceComponent.surface(m, shape, color, contentColor, tonalElevation, 0.0F, content, composer, changed, defaults);
    }
}
