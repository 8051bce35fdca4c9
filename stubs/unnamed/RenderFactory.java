/*
 * Padding, size, offset and clip modifiers under the names the screens use (see Mods).
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Padding, size and offset calls forward to Mods. f and withShape unwrap their argument through
 * LayoutValue.served; if it is not a Compose PaddingValues or Shape, they give the modifier
 * unpadded or clip it to a rectangle. The nf5 overloads map l64.Rtl to IntBinaryContext.Rtl and
 * any other direction to Ltr.
 */
public final class RenderFactory {
    private RenderFactory() {
    }

    public static qw4 padding(Object m, float all) { return Mods.padding(m, all); }
    public static qw4 padding(Object m, float h, float v, int mask) { return Mods.padding(m, h, v, mask); }
    public static qw4 padding(Object m, float s, float t, float e, float b, int mask) { return Mods.padding(m, s, t, e, b, mask); }
    public static qw4 padded(Object m, float h, float v, int mask) { return Mods.padding(m, h, v, mask); }
    public static qw4 padded(Object m, float s, float t, float e, float b, int mask) { return Mods.padding(m, s, t, e, b, mask); }
    public static qw4 paddingSymmetric(Object m, float h, float v) { return Mods.padding(m, h, v, 0); }
    public static qw4 symmetricPadding(Object m, float h, float v) { return Mods.padding(m, h, v, 0); }
    public static qw4 symmetricPaddingWithDefaults(Object m, float h, float v, int mask) { return Mods.padding(m, h, v, mask); }
    public static qw4 edgePaddingWithDefaults(Object m, float s, float t, float e, float b, int mask) { return Mods.padding(m, s, t, e, b, mask); }
    public static qw4 paddingDp(Object m, float s, float t, float e, float b, int mask) { return Mods.padding(m, s, t, e, b, mask); }
    public static qw4 margin(Object m, float s, float t, float e, float b, int mask) { return Mods.padding(m, s, t, e, b, mask); }
    public static qw4 sizeOf(Object m, float size) { return Mods.size(m, size); }
    public static qw4 sizeIn(Object m, float h, float v, int mask) { return Mods.padding(m, h, v, mask); }
    public static qw4 offset(Object m, float x, float y, int mask) { return Mods.offset(m, x, y, mask); }

    /* Padding by the given padding values (a scaffold's inner padding). */
    public static qw4 f(Object m, Object paddingValues) {
        Object served = LayoutValue.served(paddingValues);
        if (!(served instanceof PaddingValues)) return Mods.wrap(UiModifier.of(m));
        return Mods.wrap(PaddingKt.padding(UiModifier.of(m), (PaddingValues) served));
    }

    /* Padding on all sides (zq9.g with a whole number of dp). */
    public static qw4 g(Object m, int all) {
        return Mods.padding(m, all);
    }

    public static qw4 withShape(Object m, Object shape) {
        Object served = LayoutValue.served(shape);
        return Mods.wrap(ClipKt.clip(UiModifier.of(m), served instanceof Shape ? (Shape) served : RectangleShapeKt.getRectangleShape()));
    }

    public static float startPadding(Object paddingValues, LayoutDirection direction) {
        return PaddingKt.calculateStartPadding((PaddingValues) LayoutValue.served(paddingValues), direction);
    }

    public static float endPadding(Object paddingValues, LayoutDirection direction) {
        return PaddingKt.calculateEndPadding((PaddingValues) LayoutValue.served(paddingValues), direction);
    }

    /* Start and end padding of the app's own padding values for a direction given as l64. */
    public static float startPadding(nf5 padding, l64 direction) {
        return padding.a(direction == l64.Rtl ? IntBinaryContext.Rtl : IntBinaryContext.Ltr);
    }

    public static float endPadding(nf5 padding, l64 direction) {
        return padding.c(direction == l64.Rtl ? IntBinaryContext.Rtl : IntBinaryContext.Ltr);
    }
}
