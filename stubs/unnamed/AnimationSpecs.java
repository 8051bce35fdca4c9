/*
 * Stand-in for Compose's spec factories (renamed): tween(damping, stiffness, threshold, mask) is
 * spring() with the masked arguments defaulted, easedTween(duration, mask, easing) is tween() with
 * the masked delay and easing defaulted; forKey gives a motion scheme token's spec.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;

public final class AnimationSpecs {
    private AnimationSpecs() {}

    public static TweenSpec tween(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        if ((mask & 1) != 0) dampingRatio = 1.0F;
        if ((mask & 2) != 0) stiffness = 1500.0F;
        if ((mask & 4) != 0) visibilityThreshold = null;
        return new TweenSpec(AnimationSpecKt.spring(dampingRatio, stiffness, (Float) visibilityThreshold));
    }

    public static TweenSpec tween(float dampingRatio, float stiffness) {
        return tween(dampingRatio, stiffness, null, 4);
    }

    public static EasedTweenSpec easedTween(int durationMillis, int mask, Easing easing) {
        if ((mask & 4) != 0 || easing == null) easing = EasingCurves.DEFAULT;
        return new EasedTweenSpec(new androidx.compose.animation.core.TweenSpec<>(durationMillis, 0, easing));
    }

    public static Object forKey(MotionSchemeKey key, Composer composer) {
        return key.name().startsWith("Fast") ? easedTween(150, 6, null) : key.name().startsWith("Slow") ? easedTween(500, 6, null) : easedTween(300, 6, null);
    }
}
