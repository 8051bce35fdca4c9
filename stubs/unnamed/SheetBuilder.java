/*
 * Stand-in for the renamed Material card (onClick, modifier, enabled, shape, container and content
 * colours, elevation, border, interaction source, content, change and defaults masks). Material is
 * not served: it draws a served column with the container colour behind the content, clipped to
 * the shape, with the border when one is given, clickable when onClick is; a defaulted enabled
 * flag means enabled.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class SheetBuilder {
    private SheetBuilder() {
    }

    public static void card(Object onClick, Object modifier, boolean enabled, Object shape, long containerColor,
            long contentColor, float elevation, StrokeSpec border, Object interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        Object rounded = shape != null ? shape : fa6.a(4f);
        Object chain = modifier;
        if (border != null) {
            Object served = LayoutValue.served(rounded);
            chain = Mods.wrap(Served.call("androidx.compose.foundation.BorderKt", "border-xT4_qwU", UiModifier.of(chain),
                    border.width, border.color, served instanceof Shape ? (Shape) served : RectangleShapeKt.getRectangleShape()));
        }
        chain = kj4.a(chain, containerColor, rounded);
        if (onClick != null) {
            chain = sc5.d(chain, isEnabled, null, onClick, 6);
        }
        Nodes.layout(composer, 0x6361, chain, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, 0),
                () -> Nodes.content(content, ColumnScopeInstance.INSTANCE, composer));
    }
}
