/*
 * Size modifiers under their shrunk names: a fill max width, b fill max height, c fill max size,
 * m size, e height, q width, k and o size bounds.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class jq6 {
    public static final w33 a = new w33(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    public static final w33 c = new w33(SizeKt.fillMaxSize(Modifier.Companion, 1f));
    public static final FillModifier b = new FillModifier(SizeKt.fillMaxHeight(Modifier.Companion, 1f));

    private jq6() {
    }

    public static qw4 m(Object m, float size) { return Mods.size(m, size); }
    public static qw4 e(Object m, float height) { return Mods.height(m, height); }
    public static qw4 q(float width) { return Mods.width(nw4.a, width); }
    public static qw4 k(Object m, float minW, float minH, float maxW, float maxH, int mask) { return Mods.sizeIn(m, minW, minH, maxW, maxH, mask); }
    public static qw4 o(Object m, float minW, float minH, float maxW, float maxH) { return Mods.sizeIn(m, minW, minH, maxW, maxH, 0); }
}
