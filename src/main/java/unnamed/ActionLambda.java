/*
 * Closes the team admin menu: clears its visibility state.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements ActionFunction {
    public final MutableValue state;
    public final byte kind;

    public ActionLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
