/*
 * Reads a state's current value when called (kind 0: the progress a product card's bar shows).
 */
package unnamed;

public final class StateValueProvider implements mc3 {
    public final sv6 state;
    public final byte kind;

    public StateValueProvider(sv6 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
