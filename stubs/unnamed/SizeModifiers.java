/*
 * Size modifiers under the names the screens use.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class SizeModifiers {
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    public static final FillModifier fillWidth = FILL_MAX_WIDTH;
    public static final SizeModifier DEFAULT = null;

    private SizeModifiers() {
    }

    public static qw4 height(Object m, float height) { return Mods.height(m, height); }
    public static qw4 size(Object m, float size) { return Mods.size(m, size); }
    public static qw4 size(Object m, float width, float height) { return Mods.size(m, width, height); }
    public static qw4 width(float width) { return Mods.width(nw4.a, width); }
    /**
     * Only the height is bounded here, through heightIn; Compose's sizeIn also bounds the width.
     */
    public static qw4 sizeIn(Object m, float min, float max, int mask) { return Mods.heightIn(m, min, max, mask); }
}
