/*
 * The box scope's align modifier under its shrunk name.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class y40 {
    private y40() {
    }

    public static qw4 a(Object alignment) {
        return Mods.wrap(BoxScopeInstance.INSTANCE.align(Modifier.Companion, (Alignment) LayoutValue.served(alignment)));
    }
}
