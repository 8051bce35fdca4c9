/* Stand-in for Compose animation's EnterTransition (renamed). */
package unnamed;

public class EnterSpec {
    public final TransitionData data = new TransitionData();
}
