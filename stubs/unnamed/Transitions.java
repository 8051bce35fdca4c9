/* Stand-in for Compose's fadeIn/fadeOut/slideIn/slideOut (renamed); see FadeTransition: the transitions do not animate. */
package unnamed;

public final class Transitions {
    private Transitions() {
    }

    public static FadeTransition fadeIn(Object spec, int defaults) {
        return new FadeTransition();
    }

    public static FadeTransition slideInOf(Object spec, ConfigAction offset) {
        return new FadeTransition();
    }

    public static ExitFadeTransition fadeOut(Object spec, int defaults) {
        return new ExitFadeTransition();
    }

    public static ExitFadeTransition slideOutOf(Object spec, ConfigAction offset) {
        return new ExitFadeTransition();
    }
}
