/*
 * Stand-in for Compose animation's Transition (renamed): the current state and the target state
 * (a snapshot state); segment() answers which states it is moving between.
 */
package unnamed;

public class StateTransition {
    public Object current;
    public final Object targetState;

    public StateTransition(Object initial) {
        this.current = initial;
        this.targetState = States.mutableStateOf(initial);
    }

    public Object currentState() {
        return current;
    }

    public StateTransition segment() {
        return this;
    }

    public boolean isTransitioningTo(Object from, Object to) {
        return current == from && ((MutableValue) targetState).getValue() == to;
    }
}
