/*
 * The served size, padding, offset, scroll and background modifiers, called through Served where
 * their JVM names carry a value-class suffix. Every result is a qw4 chain.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

final class Mods {
    private static final String SIZE = "androidx.compose.foundation.layout.SizeKt";
    private static final String PADDING = "androidx.compose.foundation.layout.PaddingKt";

    private Mods() {
    }

    static qw4 wrap(Object modifier) {
        return new qw4((Modifier) modifier);
    }

    static qw4 fillMaxWidth(Object m) { return wrap(SizeKt.fillMaxWidth(UiModifier.of(m), 1f)); }
    static qw4 fillMaxHeight(Object m) { return wrap(SizeKt.fillMaxHeight(UiModifier.of(m), 1f)); }
    static qw4 fillMaxSize(Object m) { return wrap(SizeKt.fillMaxSize(UiModifier.of(m), 1f)); }
    static qw4 size(Object m, float size) { return wrap(Served.call(SIZE, "size-3ABfNKs", UiModifier.of(m), size)); }
    static qw4 size(Object m, float w, float h) { return wrap(Served.call(SIZE, "size-VpY3zN4", UiModifier.of(m), w, h)); }
    static qw4 width(Object m, float w) { return wrap(Served.call(SIZE, "width-3ABfNKs", UiModifier.of(m), w)); }
    static qw4 height(Object m, float h) { return wrap(Served.call(SIZE, "height-3ABfNKs", UiModifier.of(m), h)); }

    /* heightIn(min, max); a set mask bit leaves that bound unspecified. */
    static qw4 heightIn(Object m, float min, float max, int mask) {
        return wrap(Served.call(SIZE, "heightIn-VpY3zN4$default", UiModifier.of(m), min, max, mask, null));
    }

    /* sizeIn(minWidth, minHeight, maxWidth, maxHeight); a set mask bit leaves that bound unspecified. */
    static qw4 sizeIn(Object m, float minW, float minH, float maxW, float maxH, int mask) {
        return wrap(Served.call(SIZE, "sizeIn-qDBjuR0$default", UiModifier.of(m), minW, minH, maxW, maxH, mask, null));
    }

    static qw4 padding(Object m, float all) { return wrap(Served.call(PADDING, "padding-3ABfNKs", UiModifier.of(m), all)); }

    /* Horizontal and vertical padding; a set mask bit means 0. */
    static qw4 padding(Object m, float h, float v, int mask) {
        return wrap(Served.call(PADDING, "padding-VpY3zN4$default", UiModifier.of(m), h, v, mask, null));
    }

    /* Start, top, end and bottom padding; a set mask bit means 0. */
    static qw4 padding(Object m, float s, float t, float e, float b, int mask) {
        return wrap(Served.call(PADDING, "padding-qDBjuR0$default", UiModifier.of(m), s, t, e, b, mask, null));
    }

    static qw4 offset(Object m, float x, float y, int mask) {
        return wrap(Served.call("androidx.compose.foundation.layout.OffsetKt", "offset-VpY3zN4$default", UiModifier.of(m), x, y, mask, null));
    }

    static qw4 background(Object m, long color, Object shape) {
        Object served = LayoutValue.served(shape);
        Shape s = served instanceof Shape ? (Shape) served : RectangleShapeKt.getRectangleShape();
        return wrap(Served.call("androidx.compose.foundation.BackgroundKt", "background-bw27NRU", UiModifier.of(m), color, s));
    }
}
