/*
 * Stand-in for a renamed Material layout with a leading slot and content: a served row holding
 * the leading slot, then the content. Styles, weight and alignment are not used.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static void render(Object modifier, Object leading, StyleSpec startStyle, StyleSpec endStyle, Object onChange,
            Object content, float weight, Alignment alignment, StyleSpec style, Composer composer, int changed, int changed1) {
        Nodes.layout(composer, 0x6368, modifier, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer.real, 0), () -> {
                    Nodes.content(leading, RowScopeInstance.INSTANCE, composer);
                    Nodes.content(content, RowScopeInstance.INSTANCE, composer);
                });
    }
}
