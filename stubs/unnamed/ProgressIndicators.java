/*
 * Stand-in for Material's determinate LinearProgressIndicator (Material is not served): a track
 * in the track colour with the filled part, progress() of its width, in the indicator colour.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void linearProgress(ActionFunction progress, Object modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object stopIndicator, Composer composer, int changed, int defaults) {
        Object value = progress != null ? progress.invoke() : null;
        float fraction = value instanceof Number ? Math.max(0f, Math.min(1f, ((Number) value).floatValue())) : 0f;
        long c = color != 0L && color != HashSeeds.UNSPECIFIED ? color : ConfigValue.DEFAULT.primary;
        Nodes.layout(composer, 0x7a64, Mods.background(Mods.fillMaxWidth(modifier), trackColor, null),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false),
                () -> BoxKt.Box(UiModifier.of(Mods.background(Mods.wrap(SizeKt.fillMaxHeight(
                        SizeKt.fillMaxWidth(Modifier.Companion, fraction), 1f)), c, null)), composer.real, 0));
    }
}
