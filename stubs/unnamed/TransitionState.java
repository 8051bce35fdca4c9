/*
 * Stand-in for a transition's state (renamed Compose internal): the view that hosts it and whether
 * that view is attached.
 */
package unnamed;

public final class TransitionState {
    public final AnimationHost host;
    public boolean attached;

    public TransitionState(AnimationHost host) {
        this.host = host;
    }
}
