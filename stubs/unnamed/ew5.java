/*
 * A linear progress bar under its shrunk name (Material's LinearProgressIndicator; Material is
 * not served): the track in trackColor over the modifier, with the part that progress() gives
 * (0 to 1) filled in color from the start.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ew5 {
    private ew5() {
    }

    public static void b(Function0<?> progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Composer composer, int changed, int defaults) {
        Object value = progress.invoke();
        float fraction = value instanceof Number ? Math.max(0f, Math.min(1f, ((Number) value).floatValue())) : 0f;
        Nodes.layout(composer, 0x6577, Mods.background(modifier, trackColor, Shapes.RECTANGLE),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                () -> RequestCache.render(Mods.background(Mods.wrap(SizeKt.fillMaxHeight(
                        SizeKt.fillMaxWidth(Modifier.Companion, fraction), 1f)), color, Shapes.RECTANGLE), composer, 0));
    }
}
