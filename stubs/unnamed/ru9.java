/*
 * Vertical scrolling under its shrunk name: b remembers a scroll state, c scrolls a chain by it.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

public final class ru9 {
    private ru9() {
    }

    public static ScrollState b(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer.real, 0, 1);
    }

    public static qw4 c(Object m, ScrollState state, boolean enabled) {
        return Mods.wrap(ScrollKt.verticalScroll(UiModifier.of(m), state, enabled, null, false));
    }
}
