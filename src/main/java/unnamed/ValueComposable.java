/*
 * Body of the team info card: the label over its value, the value in the given colour.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;

/**
 * Label and value are drawn as two texts stacked in a full-width padded column.
 */
public final class ValueComposable implements BinaryCallback {
    public final String label;
    public final long valueColor;
    public final String value;
    public final byte kind;

    public ValueComposable(String label, long valueColor, String value, byte kind) {
        this.label = label;
        this.valueColor = valueColor;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The column stacks its children from the top and aligns them to the start.
        Nodes.layout(c, 0x7e56, Mods.padding(Mods.fillMaxWidth(null), 12.0f, 8.0f, 0), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), c.real, 0), () -> {
            // The label uses the shared text helper, which draws a null label as an empty string.
            TransitionDefaults.text(c, label);
            // The value is drawn in valueColor, with a null value drawn as an empty string.
            TextComposables.text(value == null ? "" : value, null, valueColor, 0L, null, 0L, null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, c, 0, 0, 0);
        });
        return Unit.INSTANCE;
    }
}
