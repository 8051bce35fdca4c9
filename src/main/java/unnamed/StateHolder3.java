/*
 * Wraps a Counter seeded with v in an observable state object.
 */
package unnamed;

public final class StateHolder3 implements StateProvider {
    public final ReadableState state;

    public StateHolder3(int v) {
        state = States.mutableStateOf(new Counter(v));
    }

    @Override
    public final ReadableState getState() {
        return state;
    }
}
