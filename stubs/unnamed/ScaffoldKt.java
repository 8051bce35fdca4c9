package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/*
 * Stand-in for Material 3's Scaffold (modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * fabPosition, colours, insets, content). Material is not served: a full-size served column with the
 * top bar, the content (given zero padding) filling the rest, then the snackbar host, FAB and bottom bar.
 */
public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void Scaffold(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, Composer composer,
            int changed, int defaults) {
        long background = containerColor != 0L ? containerColor : ConfigValue.DEFAULT.background;
        Object padding = Served.call("androidx.compose.foundation.layout.PaddingKt", "PaddingValues-0680j_4", 0f);
        Nodes.layout(composer, 0x5caf, Mods.background(Mods.fillMaxSize(modifier), background, null),
                ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer.real, 0),
                () -> {
                    Nodes.content(topBar, null, composer);
                    Nodes.layout(composer, 0x5cb0, Mods.wrap(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true)),
                            ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                                    composer.real, 0),
                            () -> Nodes.content(content, padding, composer));
                    Nodes.content(snackbarHost, null, composer);
                    Nodes.content(fab, null, composer);
                    Nodes.content(bottomBar, null, composer);
                });
    }
}
