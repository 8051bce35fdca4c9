/* A value-change callback that writes the value it is given into its state (the kind tells the call sites apart). */
package unnamed;

import kotlin.Unit;

public final class StateSetter implements ConfigAction {
    public final MutableValue state;
    public final byte kind;

    public StateSetter(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
