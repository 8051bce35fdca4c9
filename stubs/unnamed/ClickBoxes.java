/*
 * Shared body of the Material button, chip and switch stand-ins (Material is not served): a
 * served box, clickable when enabled, holding its content; a toggle shows "ON" or "OFF".
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ClickBoxes {
    private ClickBoxes() {}

    static void box(Composer composer, int key, Object modifier, boolean enabled, Function0<?> onClick, Object content) {
        Object clickable = onClick != null ? sc5.d(modifier, enabled, null, onClick, 4) : modifier;
        Nodes.layout(composer, key, clickable, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false),
                () -> Nodes.content(content, BoxScopeInstance.INSTANCE, composer));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void toggle(Composer composer, boolean checked, Object onChange, Object modifier, boolean enabled) {
        Function0<Object> click = onChange == null ? null : () -> ((Function1) onChange).invoke(!checked);
        box(composer, 0x7067, modifier, enabled, click, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
            Texts.text((Composer) c, checked ? "ON" : "OFF", null, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
            return kotlin.Unit.INSTANCE;
        });
    }
}
