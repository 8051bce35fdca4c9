/*
 * Dismiss action of a settings dialog: clears the state that shows it.
 */
package unnamed;

import kotlin.Unit;

public final class ActionWrapper implements ActionFunction {
    public final StateHolder state;
    public final byte kind;

    public ActionWrapper(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
