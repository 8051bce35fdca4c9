/* Stand-in for Material's selectable Surface (Material is not served): a clickable box painted with the brush in the shape, its content inside. */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.Shape;

public final class TagSurface {
    private TagSurface() {}

    public static void show(boolean selected, ActionFunction onClick, Object content, Object modifier, boolean enabled, Object shape, Brush brush,
            Object border, Object interactionSource, Composer composer, int changed, int defaults) {
        Object painted = new qw4(BackgroundKt.background(UiModifier.of(modifier), (androidx.compose.ui.graphics.Brush) brush.served,
                (Shape) LayoutValue.served(shape), 1.0F));
        ClickBoxes.box(composer, 0x7473, painted, (defaults & 16) != 0 || enabled, onClick, content);
    }
}
