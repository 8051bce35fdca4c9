/*
 * Row measure policies from an arrangement and a vertical alignment (the served
 * rowMeasurePolicy).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowMeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // Compose's rowMeasurePolicy gives a MeasurePolicy; this wraps it, so callers get a
        // RowMeasurePolicy holder instead.
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) LayoutValue.served(arrangement),
                (Alignment.Vertical) LayoutValue.served(alignment), composer.real, changed));
    }

    public static RowMeasurePolicy create(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static RowMeasurePolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
