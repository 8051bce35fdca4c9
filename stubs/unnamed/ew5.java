/* Material 3's LinearProgressIndicator under its shrunk name: see ProgressIndicators. */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ew5 {
    private ew5() {
    }

    public static void b(Function0<?> progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Composer composer, int changed, int defaults) {
        ProgressIndicators.linearProgress(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer,
                changed, defaults);
    }
}
