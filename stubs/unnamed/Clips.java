/*
 * The clip modifier (draw content inside a shape) under a shrunk library name, handed on to
 * served Compose's clip.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Clips {
    private Clips() {
    }

    public static qw4 clip(Object m, Object shape) {
        Object served = LayoutValue.served(shape);
        Shape s = served instanceof Shape ? (Shape) served : RectangleShapeKt.getRectangleShape();
        return Mods.wrap(ClipKt.clip(UiModifier.of(m), s));
    }
}
