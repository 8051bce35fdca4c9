/*
 * Boxes under their shrunk name: c a box measure policy for an alignment (the served
 * maybeCachedBoxMeasurePolicy), a an empty box with a modifier (the served Box).
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class u40 {
    private u40() {
    }

    public static pr4 c(Object alignment, boolean propagateMinConstraints) {
        return new pr4(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) LayoutValue.served(alignment), propagateMinConstraints));
    }

    public static void a(Object modifier, Composer composer, int changed) {
        BoxKt.Box(UiModifier.of(modifier), composer.real, changed);
    }
}
