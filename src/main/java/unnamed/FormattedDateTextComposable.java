/* A dialog's text field bound to one text state. */
package unnamed;

import kotlin.Unit;

public final class FormattedDateTextComposable implements BinaryCallback {
    public final StateHolder text;
    public final byte kind;

    public FormattedDateTextComposable(StateHolder text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ActionCardBody.field(text, null, (Composer) composer);
        return Unit.INSTANCE;
    }
}
