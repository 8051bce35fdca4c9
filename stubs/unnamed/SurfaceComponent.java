/*
 * Stand-in for Material's Surface (Material is not served): a served box in the given shape and
 * container colour, its content laid over it. Elevations are not drawn.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

public final class SurfaceComponent {
    private SurfaceComponent() {
    }

    public static void surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int defaults) {
        Nodes.layout(composer, 0x5375, Mods.background(modifier, color, shape),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true),
                () -> Nodes.content(content, BoxScopeInstance.INSTANCE, composer));
    }
}
