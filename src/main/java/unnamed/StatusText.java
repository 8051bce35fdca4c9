/* A status chip's content: its icon, then its text beside it in a row, both in the content colour. */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The icon and the text are both tinted with the same colour value.
 */
public final class StatusText implements Function2<Object, Object, Unit> {
    public final StyleKey icon;
    public final long color;
    public final String text;
    public final byte kind;

    public StatusText(StyleKey icon, long color, String text, byte kind) {
        this.icon = icon;
        this.color = color;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Lays out a row with its children centred vertically. The spacing comes from
        // LayoutValue.served over a pq built with 4f.
        Nodes.layout(c, 0x5374, null, RowKt.rowMeasurePolicy((Arrangement.Horizontal) LayoutValue.served(new pq(4f, null)),
                Alignment.Companion.getCenterVertically(), c.real, 0), () -> {
            // With a null icon the row holds only the text. When present, the icon is size 14 and
            // has no content description.
            if (icon != null) IconKt.Icon(icon, null, Mods.size(null, 14.0F), color, c, 0, 0);
            // The text is drawn in medium weight, in the same colour as the icon.
            TextComposables.text(text, null, color, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 1, 0, null, c, 0, 0, 131070);
        });
        return Unit.INSTANCE;
    }
}
