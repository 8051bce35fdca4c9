/* Size modifiers and the Color(Long) factory under one merged name (renamed Compose helpers). */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class Colors {
    public static final ColorSpec fillWidth = new ColorSpec(SizeKt.fillMaxWidth(Modifier.Companion, 1f));

    private Colors() {}

    public static long fromArgb(long argb) {
        return ColorFactory.fromArgb(argb);
    }

    public static qw4 size(Object modifier, float size) {
        return Mods.size(modifier, size);
    }

    /**
     * Unlike Compose's Modifier.width, which extends a given chain, this takes no chain and hands
     * Mods a null modifier.
     */
    public static qw4 width(float width) {
        return Mods.width(null, width);
    }

    public static qw4 height(Object modifier, float height) {
        return Mods.height(modifier, height);
    }
}
