/*
 * One running animation as its per-frame block sees it (the renamed AnimationScope): the state
 * holding the current value, and stop to end the animation.
 */
package unnamed;

public class AnimationFrame {
    public final Object valueState;
    public boolean running = true;

    public AnimationFrame(Object valueState) {
        this.valueState = valueState;
    }

    public void stop() {
        running = false;
    }
}
