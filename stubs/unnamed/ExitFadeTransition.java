/* An exit transition (the renamed Compose ExitTransition); see FadeTransition. */
package unnamed;

public class ExitFadeTransition {
    public ExitFadeTransition plus(Object other) {
        return this;
    }
}
