/*
 * Click action of the local-only exit option: closes the exit-choice dialog (first state) and opens
 * the local-only confirmation (second state).
 */
package unnamed;

import kotlin.Unit;

public final class ExitActions implements ActionFunction {
    public final MutableValue dialogState;
    public final MutableValue nextState;
    public final byte kind;

    public ExitActions(MutableValue dialogState, MutableValue nextState, byte kind) {
        this.dialogState = dialogState;
        this.nextState = nextState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(Boolean.FALSE);
        nextState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
