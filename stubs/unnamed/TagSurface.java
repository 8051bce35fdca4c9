/* Material 3's selectable Surface: the served one, clear, over the modifier painted with the brush in the shape. */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Paints the brush in the shape, a rectangle when none is given, on the modifier beneath the
 * served selectable Surface; interactionSource is not passed on.
 */
public final class TagSurface {
    private TagSurface() {}

    public static void show(boolean selected, ActionFunction onClick, Object content, Object modifier, boolean enabled, Object shape, Brush brush,
            Object border, Object interactionSource, Composer composer, int changed, int defaults) {
        Shape s = Served.shape(shape);
        Object painted = BackgroundKt.background(UiModifier.of(modifier), (androidx.compose.ui.graphics.Brush) brush.served,
                s != null ? s : androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F);
        Object b = LayoutValue.served(border);
        Served.call("androidx.compose.material3.SurfaceKt", "Surface-d85dljk", selected, onClick, painted, (defaults & 16) != 0 || enabled,
                s, 0L, 0L, 0f, 0f, b, null, Served.slot(content), composer.real, 0, 0, Served.unset(Served.unset(0x5c0, 16, s), 512, b));
    }
}
