/*
 * Stand-in for the renamed Material scaffold (modifier, topBar, bottomBar, snackbarHost,
 * floatingActionButton, fabPosition, containerColor, contentColor, insets, content). Material is
 * not served, so it is a full-size column in the container colour: the top bar, the content
 * (weight 1, given zero padding values) and the bottom bar; the snackbar host and the button sit
 * after them.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;

public final class PageScaffold {
    private PageScaffold() {
    }

    public static void render(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, Composer composer,
            int changed, int defaults) {
        long background = containerColor != 0L ? containerColor : ConfigValue.DEFAULT.background;
        Nodes.layout(composer, 0x5caf, Mods.background(Mods.fillMaxSize(modifier), background, null),
                ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer.real, 0),
                () -> {
                    if (topBar != null) Nodes.content(topBar, ColumnScopeInstance.INSTANCE, composer);
                    Nodes.layout(composer, 0x5cb0, new s74(1f, true),
                            ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer.real, 0),
                            () -> {
                                if (content != null) Nodes.content(content, Served.call("androidx.compose.foundation.layout.PaddingKt", "PaddingValues-0680j_4", 0f), composer);
                            });
                    if (bottomBar != null) Nodes.content(bottomBar, ColumnScopeInstance.INSTANCE, composer);
                    if (snackbarHost != null) Nodes.content(snackbarHost, ColumnScopeInstance.INSTANCE, composer);
                    if (fab != null) Nodes.content(fab, ColumnScopeInstance.INSTANCE, composer);
                });
    }
}
