/*
 * Stand-in for Compose animation's deferred transition animation (renamed): its value is the
 * target for the transition's target state, reached at once (no frames are run here).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyAnimation {
    public final StateTransition transition;

    public LazyAnimation(StateTransition transition) {
        this.transition = transition;
    }

    @SuppressWarnings("unchecked")
    public AnimatedState animate(Object transitionSpec, Object initial, Object threshold, Object targetByState) {
        return () -> ((Function1<Object, Object>) targetByState).invoke(((MutableValue) transition.targetState).getValue());
    }
}
