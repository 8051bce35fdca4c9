/*
 * Tags a layout child with an id its parent's measure policy finds it by (the served layoutId).
 */
package unnamed;

import androidx.compose.ui.layout.LayoutIdKt;

public final class LayoutIds {
    private LayoutIds() {
    }

    public static qw4 layoutId(Object m, Object id) {
        return Mods.wrap(LayoutIdKt.layoutId(UiModifier.of(m), id));
    }
}
