/* Compose's border modifier under its shrunk name: b(modifier, width in dp, colour, shape). */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class cz6 {
    private cz6() {
    }

    public static qw4 b(Object modifier, float width, long color, Object shape) {
        Object served = LayoutValue.served(shape);
        return Mods.wrap(Served.call("androidx.compose.foundation.BorderKt", "border-xT4_qwU", UiModifier.of(modifier),
                width, color, served instanceof Shape ? (Shape) served : RectangleShapeKt.getRectangleShape()));
    }
}
