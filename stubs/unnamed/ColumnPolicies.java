/*
 * Column measure policies from an arrangement and a horizontal alignment (the served
 * columnMeasurePolicy). The result is a zq1; callers name it by their own policy types.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    static zq1 policy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new zq1(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) LayoutValue.served(arrangement),
                (Alignment.Horizontal) LayoutValue.served(alignment), composer.real, changed));
    }

    @SuppressWarnings("unchecked")
    public static <T> T measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return (T) policy(arrangement, alignment, composer, changed);
    }

    public static <T> T create(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static <T> T columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static <T> T column(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
