/* A duration-based tween spec (renamed Compose tween()): the served TweenSpec. */
package unnamed;

public final class EasedTweenSpec extends TweenSpec {
    public EasedTweenSpec(androidx.compose.animation.core.TweenSpec<Float> real) {
        super(real);
    }
}
