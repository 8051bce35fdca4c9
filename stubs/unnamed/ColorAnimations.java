/*
 * Stand-in for Compose's animateColorAsState: the state holds the target colour at once (boxed as
 * HashSeeds); the transition itself is not animated.
 */
package unnamed;

public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static BooleanState animate(long color, Object spec, Composer composer, int changed, int defaults) {
        StateHolder<HashSeeds> state = new StateHolder<>();
        state.value = new HashSeeds(color);
        return state;
    }
}
