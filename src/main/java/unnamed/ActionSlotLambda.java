/*
 * A slot that hands one action to a button: kind 12 is a dialog's cancel button running the
 * action, kind 13 the settings screen's top bar: a back button running the action, then the title
 * beside it in a row.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;

public final class ActionSlotLambda implements BinaryCallback {
    public final ActionFunction action;
    public final byte kind;

    public ActionSlotLambda(ActionFunction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 13) {
            Nodes.layout(c, 0x4153, null, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(),
                    c.real, 0), () -> {
                ComposeComponents.textButton(action, null, true, null, null, null, new DialogContentRenderer((byte) 0), c, 0, 0);
                Nodes.content(new DialogContentRenderer((byte) 1), null, c);
            });
        } else {
            ComposeComponents.textButton(action, null, true, null, null, null, new DialogButtonRenderer((byte) 5), c, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
