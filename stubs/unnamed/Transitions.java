/* Stand-in for Compose's fadeIn/fadeOut/slideIn/slideOut/expandIn/shrinkOut (renamed); see FadeTransition: the transitions do not animate. */
package unnamed;

/**
 * Arguments are ignored here; in Compose the spec and offsets shape each transition.
 */
public final class Transitions {
    private Transitions() {
    }

    public static FadeTransition fadeIn(Object spec, int defaults) {
        return new FadeTransition();
    }

    public static FadeTransition slideInOf(Object spec, ConfigAction offset) {
        return new FadeTransition();
    }

    public static FadeTransition expandIn(Object spec, Object expandFrom) {
        return new FadeTransition();
    }

    public static ExitFadeTransition shrinkOut(Object spec, Object shrinkTowards) {
        return new ExitFadeTransition();
    }

    public static ExitFadeTransition fadeOut(Object spec, int defaults) {
        return new ExitFadeTransition();
    }

    public static ExitFadeTransition slideOutOf(Object spec, ConfigAction offset) {
        return new ExitFadeTransition();
    }
}
