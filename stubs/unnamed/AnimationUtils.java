/* Compose's animateDpAsState and animateFloatAsState (renamed): hand on to the served animateFloatAsState; animateColor to ColorAnimations. */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.State;

public final class AnimationUtils {
    private AnimationUtils() {}

    /* A Dp animation: the state gives OffsetValue. */
    public static AnimatedState animateTween(float target, TweenSpec spec, Composer composer, int changed, int defaults) {
        State<Float> state = AnimateAsStateKt.animateFloatAsState(target, spec.real, 0.01F, "DpAnimation", null, composer.real, 0, 0);
        return () -> new OffsetValue(state.getValue());
    }

    public static AnimatedState animateVectorFloatAsState(float target, TweenSpec spec, String label, Composer composer, int changed, int defaults) {
        State<Float> state = AnimateAsStateKt.animateFloatAsState(target, spec.real, 0.01F, label, null, composer.real, 0, 0);
        return state::getValue;
    }

    /* animateColorAsState: the state gives HashSeeds. */
    public static AnimatedState animateColor(long target, TweenSpec spec, Composer composer, int changed, int defaults) {
        return ColorAnimations.animate(target, spec, composer, changed, defaults)::getValue;
    }
}
