/*
 * Stand-in for Material's circular progress indicator (Material is not served): a round placeholder
 * in the indicator colour (the theme's primary when unset), sized by the modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

public final class ProgressKt {
    private ProgressKt() {
    }

    public static void progress(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        long c = color != 0L && color != HashSeeds.UNSPECIFIED ? color : ConfigValue.DEFAULT.primary;
        BoxKt.Box(UiModifier.of(Mods.background(modifier, c, CornerShapes.DEFAULT_SHAPE)), composer.real, 0);
    }
}
