/* A served box, clickable when enabled, holding its content (the screens' plain clickable rows). */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;

final class ClickBoxes {
    private ClickBoxes() {}

    static void box(Composer composer, int key, Object modifier, boolean enabled, Function0<?> onClick, Object content) {
        Object clickable = onClick != null ? sc5.d(modifier, enabled, null, onClick, 4) : modifier;
        Nodes.layout(composer, key, clickable, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false),
                () -> Nodes.content(content, BoxScopeInstance.INSTANCE, composer));
    }
}
