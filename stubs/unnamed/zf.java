/*
 * Material 3's DropdownMenu under its shrunk name: while expanded, its entries drawn in place in a
 * column, as PopupContent draws a popup (the served menu's popup polls its place on screen every
 * frame, so the host's frames would never stop). An entry closes the menu itself.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;

public final class zf {
    private zf() {
    }

    public static void a(boolean expanded, Function0<?> onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer,
            int changed) {
        composer.startReplaceGroup(expanded ? 0x7a01 : 0x7a00);
        if (expanded) {
            Nodes.layout(composer, 0x7a02, modifier, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer.real, 0), () -> Nodes.content(content, null, composer));
        }
        composer.end(false);
    }
}
