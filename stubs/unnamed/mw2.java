/*
 * Stand-in for a renamed Material composable under its shrunk name: a selection mark drawn as a
 * small round box, filled in the primary colour when selected and outlined-grey otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

public final class mw2 {
    public void a(boolean selected, ComposeModifier modifier, je3 composer, int changed) {
        long color = selected ? ConfigValue.DEFAULT.primary : HashSeeds.withAlpha(0.38f, ConfigValue.DEFAULT.primary);
        Object chain = kj4.a(Mods.size(modifier, 20f), color, fa6.a(10f));
        Nodes.layout(composer, 0x6d7732, chain, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false), null);
    }
}
