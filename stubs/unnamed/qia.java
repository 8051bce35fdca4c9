/*
 * The card under its shrunk name (Material3 is not served): a column on a rounded background in
 * the card colour, its content in column scope.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;

public final class qia {
    private qia() {
    }

    public static void b(Object modifier, Object shape, eq1 colors, Object elevation, Object content, Composer composer,
            int changed, int defaults) {
        Nodes.layout(composer, 0x71a, Mods.background(modifier, colors.a, shape),
                ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer.real, 0),
                () -> Nodes.content(content, ColumnScopeInstance.INSTANCE, composer));
    }
}
