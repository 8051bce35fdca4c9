/*
 * Stand-in for Compose's Animatable (renamed): holds the current value; animate asks the target
 * callback for the target, runs no frames and calls the end callback.
 */
package unnamed;

public class AnimationState {
    public AnimatedValue current;

    public AnimatedValue animate(ActionFunction target, HashSeeds initial, Object spec, ActionFunction onEnd) {
        target.invoke();
        onEnd.invoke();
        return current;
    }
}
