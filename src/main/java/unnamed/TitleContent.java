/* A text field's trailing content: while the field holds text, a clear button that empties it. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2<Object, Object, Unit> {
    public final String title;
    public final ConfigAction onValueChange;
    public final byte kind;

    public TitleContent(String title, ConfigAction onValueChange, byte kind) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // Null and empty titles draw nothing, so the clear button disappears once the field is
        // empty.
        if (title != null && !title.isEmpty()) {
            // The clear action sends "" through onValueChange rather than changing title, so the
            // owner's state update is what hides the button on the next pass.
            ActionFunction clear = () -> onValueChange.invoke("");
            IconButton.button(clear, null, true, null, null, IconSlots.icon(0x7401, "Filled.Clear"), (Composer) composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
