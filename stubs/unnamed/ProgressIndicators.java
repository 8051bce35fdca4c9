/*
 * Material 3's determinate LinearProgressIndicator (progress, modifier, colour, track colour, stroke
 * cap, gap size, stop indicator; the defaults mask in Material's order): hands on to the served
 * one, with progress() as a float and the default stop indicator.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void linearProgress(Function0<?> progress, Object modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object stopIndicator, Composer composer, int changed, int defaults) {
        Function0<Float> fraction = () -> {
            Object value = progress != null ? progress.invoke() : null;
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        };
        Served.call("androidx.compose.material3.ProgressIndicatorKt", "LinearProgressIndicator-GJbTh5U", fraction,
                ComposeModifier.of(modifier), color, trackColor, strokeCap, gapSize, null, composer.real, 0,
                Served.unset(Served.unset(defaults | 64, 4, color), 8, trackColor));
    }
}
