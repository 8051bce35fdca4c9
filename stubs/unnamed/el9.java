/*
 * Intrinsic size modifiers under their shrunk name: a sizes the height to the children's
 * minimum intrinsic height, b the width to their maximum intrinsic width (served IntrinsicKt).
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;

public final class el9 {
    private el9() {
    }

    public static qw4 a(Object m) {
        return Mods.wrap(IntrinsicKt.height(UiModifier.of(m), IntrinsicSize.Min));
    }

    public static qw4 b(Object m) {
        return Mods.wrap(IntrinsicKt.width(UiModifier.of(m), IntrinsicSize.Max));
    }
}
