/*
 * The border modifier (a line of the given width and colour around a shape) under a shrunk
 * library name, handed on to served Compose's border; of makes a border stroke.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Borders {
    private Borders() {
    }

    public static BorderSpec of(float width, long color) {
        return BorderSpec.of(width, color);
    }

    public static qw4 border(Object m, float width, long color, Object shape) {
        Object served = LayoutValue.served(shape);
        Shape s = served instanceof Shape ? (Shape) served : RectangleShapeKt.getRectangleShape();
        return Mods.wrap(Served.call("androidx.compose.foundation.BorderKt", "border-xT4_qwU", UiModifier.of(m), width, color, s));
    }
}
