/*
 * The rectangle shape under its shrunk name.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

public final class wt9 {
    public static final tm3 a = new tm3(RectangleShapeKt.getRectangleShape());

    private wt9() {
    }
}
