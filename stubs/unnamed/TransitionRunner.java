/*
 * Stand-in for the transition that shows content in its host (renamed Compose internal): draws
 * the content.
 */
package unnamed;

public final class TransitionRunner {
    public void run(AnimationHost host, ScopeLambda content, Composer composer, int changed) {
        content.invoke(composer, changed);
    }
}
