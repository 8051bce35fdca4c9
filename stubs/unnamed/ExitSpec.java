/* Stand-in for Compose animation's ExitTransition (renamed). */
package unnamed;

public class ExitSpec {
    public final TransitionData data = new TransitionData();
}
