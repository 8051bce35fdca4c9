/*
 * The measure policy of a row of leading icon, label and trailing icon: the children side by
 * side from the start, centred vertically (the served row policy).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.Alignment;

public final class SlotMeasurePolicy extends LayoutValue {
    public SlotMeasurePolicy() {
        super(new RowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically()));
    }
}
