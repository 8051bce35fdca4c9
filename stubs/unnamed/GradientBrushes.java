/* Compose's Brush.linearGradient of two colours (renamed): the served brush. */
package unnamed;

import java.util.Arrays;

public final class GradientBrushes {
    private GradientBrushes() {}

    private static Object color(long packed) {
        return Served.call("androidx.compose.ui.graphics.Color", "box-impl", packed);
    }

    public static Brush linearGradient(long startColor, long endColor, Composer composer) {
        return new Brush(Served.call("androidx.compose.ui.graphics.Brush$Companion", "linearGradient-mHitzGk$default",
                androidx.compose.ui.graphics.Brush.Companion, Arrays.asList(color(startColor), color(endColor)), 0L, 0L, 0, 14, null));
    }
}
