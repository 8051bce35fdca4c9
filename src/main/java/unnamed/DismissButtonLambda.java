/*
 * A dialog's dismiss button: the cancel label as a text button that clears the state showing the
 * dialog.
 */
package unnamed;

import kotlin.Unit;

public final class DismissButtonLambda implements BinaryCallback {
    public final StateHolder state;
    public final byte kind;

    public DismissButtonLambda(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeComponents.textButton(new ActionWrapper(state, kind), null, true, null, null, null,
                new DialogButtonRenderer((byte) 5), (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
