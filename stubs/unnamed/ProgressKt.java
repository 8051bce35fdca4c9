/*
 * Material 3's indeterminate CircularProgressIndicator (modifier, colour, stroke width, track
 * colour, stroke cap, gap size; the defaults mask in Material's order): hands on to the served
 * one, which has no gap size.
 */
package unnamed;

public final class ProgressKt {
    private ProgressKt() {
    }

    public static void progress(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        Served.call("androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w", ComposeModifier.of(modifier),
                color, strokeWidth, trackColor, strokeCap, composer.real, 0, Served.unset(Served.unset(defaults & 31, 2, color), 8, trackColor));
    }
}
