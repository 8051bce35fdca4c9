/*
 * A flowing row (the served FlowRow): children left to right with the given horizontal
 * arrangement, wrapping onto further lines. A null arrangement or alignment and a zero item or
 * line count take FlowRow's defaults.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SurfaceFactory {
    private SurfaceFactory() {
    }

    public static void create(Object modifier, Object horizontal, Object vertical, Object itemAlignment, int maxItems,
            int maxLines, Object content, Composer composer, int changed) {
        Function3<Object, androidx.compose.runtime.Composer, Integer, Unit> body = (scope, c, ch) -> {
            Nodes.content(content, scope, Composer.of(c));
            return Unit.INSTANCE;
        };
        Object h = LayoutValue.served(horizontal), v = LayoutValue.served(vertical), a = LayoutValue.served(itemAlignment);
        FlowLayoutKt.FlowRow(UiModifier.of(modifier),
                h instanceof Arrangement.Horizontal ? (Arrangement.Horizontal) h : Arrangement.INSTANCE.getStart(),
                v instanceof Arrangement.Vertical ? (Arrangement.Vertical) v : Arrangement.INSTANCE.getTop(),
                a instanceof Alignment.Vertical ? (Alignment.Vertical) a : Alignment.Companion.getTop(),
                maxItems > 0 ? maxItems : Integer.MAX_VALUE, maxLines > 0 ? maxLines : Integer.MAX_VALUE,
                (Function3) body, composer.real, 0, 0);
    }
}
