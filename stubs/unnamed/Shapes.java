/*
 * Shapes and column layouts under the names the screens use: rounded(r) corners of r dp, the
 * rectangle, and create(arrangement, alignment) a column measure policy (see ColumnPolicies).
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

public final class Shapes {
    public static final ea6 RECTANGLE = new ea6(RectangleShapeKt.getRectangleShape());
    public static final ea6 DEFAULT = RECTANGLE;

    private Shapes() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T rounded(float radius) {
        return (T) fa6.a(radius);
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Object arrangement, Object alignment, Composer composer, int changed) {
        return (T) ColumnPolicies.create(arrangement, alignment, composer, changed);
    }
}
