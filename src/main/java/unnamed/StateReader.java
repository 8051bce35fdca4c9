/*
 * A callback over a state: kind 9 stores the width of a reported layout size in the state; kind 11
 * hands a drag delta to the callback the state currently holds.
 */
package unnamed;

import kotlin.Unit;

public final class StateReader implements ConfigAction {
    public final MutableValue state;
    public final byte kind;

    public StateReader(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 9) {
            long packed = Served.callOn(value, "unbox-impl");
            state.setValue((int) (packed >> 32));
        } else {
            ((ConfigAction) state.getValue()).invoke(value);
        }
        return Unit.INSTANCE;
    }
}
