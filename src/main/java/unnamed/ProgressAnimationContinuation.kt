/*
 * Unless durationMs is positive, enabled is set and motion isn't reduced, this only shows the
 * element; otherwise it hides it, waits step * 40 ms, shows it again and animates it from
 * 1.18 down to 1.0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/* The highlight effect as the launched-effect block CacheUiComponents hands to the composer. */
class ProgressAnimationContinuation(
    private val durationMs: Long,
    private val enabled: Boolean,
    private val reduceMotion: Boolean,
    private val step: Int,
    private val animator: AnimatableValue,
    private val visibleState: MutableValue,
    completion: Continuation<*>?
) : BinaryCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?): Any? =
        suspend { runProgressAnimation(durationMs, enabled, reduceMotion, step, animator, visibleState) }
            .startCoroutineUninterceptedOrReturn(obj2 as Continuation<Unit>)
}

private suspend fun runProgressAnimation(
    durationMs: Long,
    enabled: Boolean,
    reduceMotion: Boolean,
    step: Int,
    animator: AnimatableValue,
    visibleState: MutableValue
) {
    if ((0 >= durationMs) || (!enabled || reduceMotion)) {
        visibleState.setValue(true)
        return
    }

    visibleState.setValue(false)
    delay(step * 40L)
    visibleState.setValue(true)
    animator.snapTo(1.18f)
    animator.animateTo(1.0f, AnimationSpecs.tween(0.5f, 1500.0f))
}
