/* Stand-in for Compose's Canvas (renamed): a box of the modifier's size that the draw callback paints. */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import kotlin.jvm.functions.Function1;

public final class ProgressBars {
    private ProgressBars() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void drawProgress(Object modifier, ConfigAction onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(ComposeModifier.of(modifier), (Function1) onDraw, composer.real, 0);
    }
}
