/*
 * Stand-in for Material's top app bar (Material is not served): a served row, 64 dp high, in the
 * bar's container colour, holding the title and then the actions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;

public final class TopBars {
    private TopBars() {
    }

    public static void bar(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, BarColors colors, Composer composer, int changed, int defaults) {
        Object chain = Mods.padding(Mods.background(Sizes.height(Mods.fillMaxWidth(modifier), 64f), colors.container, null),
                16f, 0f, 0);
        Nodes.layout(composer, 0x7462, chain, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(),
                Alignment.Companion.getCenterVertically(), composer.real, 0), () -> {
                    Nodes.content(title, RowScopeInstance.INSTANCE, composer);
                    Nodes.content(actions, RowScopeInstance.INSTANCE, composer);
                });
    }
}
