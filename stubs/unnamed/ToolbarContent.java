package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

/* Stand-in for the renamed Compose Box composable: a served box with the modifier, holding the content. */
public final class ToolbarContent {
    private ToolbarContent() {
    }

    public static void a(Object modifier, Object content, Composer composer, int changed) {
        Nodes.layout(composer, 0x546f, modifier, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false),
                () -> Nodes.content(content, BoxScopeInstance.INSTANCE, composer));
    }
}
