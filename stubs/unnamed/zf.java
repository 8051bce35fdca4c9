/*
 * A dropdown menu under its shrunk name (Material's DropdownMenu; Material is not served): while
 * expanded, a focusable popup at its anchor holding the content in a column on the container
 * colour; a tap outside or back calls onDismissRequest.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class zf {
    private zf() {
    }

    public static void a(boolean expanded, Function0<?> onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer,
            int changed) {
        composer.Z(expanded ? 0x7a66 : 0x7a67);
        if (expanded) {
            long color = containerColor != 0L ? containerColor : ConfigValue.DEFAULT.containerColor;
            Object box = Mods.padding(Mods.background(modifier, color, shape != null ? shape : fa6.a(4f)), 0f, 8f, 0);
            Function0<Unit> dismiss = () -> {
                if (onDismissRequest != null) onDismissRequest.invoke();
                return Unit.INSTANCE;
            };
            Function2<androidx.compose.runtime.Composer, Integer, Unit> body = (c, ch) -> {
                Composer inner = Composer.of(c);
                Nodes.layout(inner, 0x7a68, box, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(), inner.real, 0),
                        () -> Nodes.content(content, ColumnScopeInstance.INSTANCE, inner));
                return Unit.INSTANCE;
            };
            Served.call("androidx.compose.ui.window.AndroidPopup_androidKt", "Popup-K5zGePQ", Alignment.Companion.getTopStart(),
                    offset, dismiss, new PopupProperties(true, true, true, true), body, composer.real, 0, 0);
        }
        composer.p(false);
    }
}
