/*
 * Body of a team action card: its title and, when given, the subtitle below it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;

public final class ActionCardContent implements BinaryCallback {
    public final StyleKey icon;
    public final String title;
    public final String subtitle;
    public final byte kind;

    public ActionCardContent(StyleKey icon, String title, String subtitle, byte kind) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // A full-width column at the top and start of its space, with padding values 12 and 8.
        // 0x7e57 is passed as the node key.
        Nodes.layout(c, 0x7e57, Mods.padding(Mods.fillMaxWidth(null), 12.0f, 8.0f, 0), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), c.real, 0), () -> {
            // Only the title and subtitle are drawn, with the title first.
            TransitionDefaults.text(c, title);
            // A null subtitle leaves a single line, while an empty string is still drawn as a
            // second text.
            if (subtitle != null) {
                TransitionDefaults.text(c, subtitle);
            }
        });
        return Unit.INSTANCE;
    }
}
