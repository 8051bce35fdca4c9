/*
 * Closes one of the team screen's dialogs: clears the dialog's visibility state (the kind byte
 * only tells the call sites apart).
 */
package unnamed;

import kotlin.Unit;

public final class ValueLambda implements ActionFunction {
    public final MutableValue state;
    public final byte kind;

    public ValueLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
