/*
 * Size modifiers under a shrunk library name: the fill-width/fill-size modifiers and height and
 * default minimum size, handed on to served Compose (see Mods).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class Sizing {
    public static final FillModifier FILL_WIDTH = new FillModifier(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    public static final FillModifier FILL_SIZE = new FillModifier(SizeKt.fillMaxSize(Modifier.Companion, 1f));

    private Sizing() {
    }

    public static qw4 height(Object m, float height) {
        return Mods.height(m, height);
    }

    /* defaultMinSize; mask bit 0 leaves the minimum width unspecified, bit 1 the height. */
    public static qw4 minSize(Object m, float minWidth, float minHeight, int mask) {
        float unspecified = Float.NaN;
        return Mods.wrap(Served.call("androidx.compose.foundation.layout.SizeKt", "defaultMinSize-VpY3zN4",
                UiModifier.of(m), (mask & 1) != 0 ? unspecified : minWidth, (mask & 2) != 0 ? unspecified : minHeight));
    }
}
