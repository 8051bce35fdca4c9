/*
 * Composable text showing a state's current value (a dialog or bar title).
 */
package unnamed;

import kotlin.Unit;

public final class StateContent implements BinaryCallback {
    public final MutableValue state;
    public final byte kind;

    public StateContent(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextComposables.text(String.valueOf(state.getValue()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
