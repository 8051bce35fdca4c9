/*
 * Click action of a team-exit option: closes the dialog it sits in (the first state) and opens the
 * next step (the second); the third state is cleared so that step starts unanswered.
 */
package unnamed;

import kotlin.Unit;

public final class DissolveAction implements ActionFunction {
    public final MutableValue dialogState;
    public final MutableValue nextState;
    public final MutableValue doneState;
    public final byte kind;

    public DissolveAction(MutableValue dialogState, MutableValue nextState, MutableValue doneState, byte kind) {
        this.dialogState = dialogState;
        this.nextState = nextState;
        this.doneState = doneState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(Boolean.FALSE);
        nextState.setValue(Boolean.TRUE);
        doneState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
