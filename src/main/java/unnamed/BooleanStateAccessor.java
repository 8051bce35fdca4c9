/*
 * Sets or reads a shared state, depending on the action code fixed at construction.
 */
package unnamed;

public final class BooleanStateAccessor implements ActionFunction {

    public final byte action;
    public final MutableValue state;

    public BooleanStateAccessor(MutableValue state, byte action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte action = this.action;
        at7 unit = at7.a;
        MutableValue state = this.state;

        // Actions 0, 2, 3 and 4 all store false and action 1 stores true, each returning at7.a.
        // Any other code changes nothing and returns the current value.
        switch (action) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                return state.getValue();
        }
    }
}
