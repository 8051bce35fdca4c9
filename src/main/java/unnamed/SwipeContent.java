/*
 * The swipe row's drag-stop handler: unless the row is being removed, a row dragged past the
 * dismiss threshold is deleted (onDelete) and slides back; one dragged past half the reveal width
 * settles open at the reveal width; any other springs back to rest.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspending lambda with three arguments, run when a drag ends. It reads the current horizontal
 * offset, may call onDelete, and animates offsetX to 0 or to -revealWidth. The animation is a 250
 * ms fast-out-slow-in tween that starts from the release velocity. The open position -revealWidth
 * lies left of zero.
 */
public final class SwipeContent implements ComposeLambda {
    public final CoroutineScope scope;
    public final MutableValue removing;
    public final AnimatableValue offsetX;
    public final float revealWidth;
    public final ActionFunction onDelete;
    public final boolean isDark;
    public final AnimatableValue layerAlpha;
    public final MutableValue itemWidth;
    public final float dismissThreshold;
    public final AnimatableValue layerScale;
    public final AnimatableValue layerShift;

    public SwipeContent(CoroutineScope scope, MutableValue removing, AnimatableValue offsetX, float revealWidth, ActionFunction onDelete,
            boolean isDark, AnimatableValue layerAlpha, MutableValue itemWidth, float dismissThreshold, AnimatableValue layerScale,
            AnimatableValue layerShift, Continuation<?> completion) {
        this.scope = scope;
        this.removing = removing;
        this.offsetX = offsetX;
        this.revealWidth = revealWidth;
        this.onDelete = onDelete;
        this.isDark = isDark;
        this.layerAlpha = layerAlpha;
        this.itemWidth = itemWidth;
        this.dismissThreshold = dismissThreshold;
        this.layerScale = layerScale;
        this.layerShift = layerShift;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object dragScope, Object velocity, Object continuation) {
        // While the row is already being removed, a drag stop returns at once without animating.
        if (Boolean.TRUE.equals(removing.getValue())) return Unit.INSTANCE;
        float offset = ((Number) offsetX.currentValue()).floatValue();
        // A revealWidth of 0 or less turns off both deleting and settling open, so such a row
        // always springs back to 0.
        if (revealWidth > 0.0F && offset <= dismissThreshold) {
            // onDelete runs before the animation starts. The target computed next is then 0,
            // because the offset is not above dismissThreshold.
            onDelete.invoke();
        }
        // Example with revealWidth 80 and dismissThreshold -200: an offset of -250 deletes and
        // returns to 0, -50 settles at -80 (since -50 <= -40), and -30 springs back to 0.
        float target = revealWidth > 0.0F && offset > dismissThreshold && offset <= -revealWidth / 2 ? -revealWidth : 0.0F;
        // Returns the suspending animateTo result, so the caller resumes only when the animation
        // ends.
        return offsetX.real.animateTo(target, AnimationSpecKt.tween(250, 0, EasingKt.getFastOutSlowInEasing()), ((Number) velocity).floatValue(), null,
                (Continuation) continuation);
    }
}
