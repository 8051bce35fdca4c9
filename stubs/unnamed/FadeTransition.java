/* An enter transition (the renamed Compose EnterTransition); the stand-in visibility shows content without animating, so combining keeps this one. */
package unnamed;

public class FadeTransition {
    public FadeTransition plus(Object other) {
        return this;
    }
}
