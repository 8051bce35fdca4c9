/* The progress bar's fill effect: records the target fraction as shown and animates progress toward it. */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.coroutines.Continuation;

public final class ProgressStep2 implements BinaryCallback {
    public final boolean isDark;
    public final AnimatableValue progress;
    public final float fraction;
    public final MutableValue shownProgress;

    public ProgressStep2(boolean isDark, AnimatableValue progress, float fraction, MutableValue shownProgress, Continuation<?> completion) {
        this.isDark = isDark;
        this.progress = progress;
        this.fraction = fraction;
        this.shownProgress = shownProgress;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        // Set to the target at once, before the animation starts, so readers see the final
        // fraction while progress is still moving.
        shownProgress.setValue(fraction);
        // Animates over 600 ms with no delay and fast-out-slow-in easing, starting from the
        // current velocity so a retarget continues smoothly; animateTo's result is returned so the
        // coroutine suspends until it ends.
        return progress.real.animateTo(fraction, AnimationSpecKt.tween(600, 0, EasingKt.getFastOutSlowInEasing()),
                progress.real.getVelocity(), null, (Continuation) continuation);
    }
}
