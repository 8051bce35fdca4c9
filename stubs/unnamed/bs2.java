/*
 * Enter and exit transitions under their shrunk name, over the served ones with the given spec:
 * d expands and i shrinks vertically (from and toward the bottom, clipped), e fades in and f fades
 * out (from and to alpha 0).
 */
package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class bs2 {
    private static final Function1<Integer, Integer> NONE = size -> 0;

    private bs2() {
    }

    private static FiniteAnimationSpec spec(TweenSpec spec) {
        return (FiniteAnimationSpec) spec.real;
    }

    public static gs2 d(TweenSpec spec, int defaults) {
        return new gs2(EnterExitTransitionKt.expandVertically(spec(spec), Alignment.Companion.getBottom(), true, NONE));
    }

    public static gs2 e(TweenSpec spec, int defaults) {
        return new gs2(EnterExitTransitionKt.fadeIn(spec(spec), 0f));
    }

    public static tv2 i(TweenSpec spec, int defaults) {
        return new tv2(EnterExitTransitionKt.shrinkVertically(spec(spec), Alignment.Companion.getBottom(), true, NONE));
    }

    public static tv2 f(TweenSpec spec, int defaults) {
        return new tv2(EnterExitTransitionKt.fadeOut(spec(spec), 0f));
    }
}
