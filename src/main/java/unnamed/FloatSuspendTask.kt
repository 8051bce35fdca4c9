/*
 * Animates either the owner's primary or secondary value toward `scale` as a suspending lambda,
 * choosing the owner's own animation spec or the shared default. `create` and `invoke` build a
 * fresh instance of the same variant and start it with a Unit result. `invokeSuspend` launches
 * `animateTo` once and marks the task as started. A later resumption then only rethrows any
 * failure and completes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Animates one of the owner's two values to [scale]; [variant] 0 drives the primary
 * value, any other variant the secondary one.
 */
class FloatSuspendTask(
    @kotlin.jvm.JvmField val owner: ScaleAnimationState,
    @kotlin.jvm.JvmField val scale: Float,
    continuation: Continuation<*>?,
    @kotlin.jvm.JvmField val variant: Byte,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Set to true just before `animateTo` runs. When the coroutine is resumed after suspending,
     * `invokeSuspend` takes the first branch and only surfaces the result instead of starting the
     * animation again.
     */
    @kotlin.jvm.JvmField
    var started = false

    /**
     * Keeps `owner` and `scale` and binds the new task to `completion`. Variant 0 stays 0 and any
     * other value becomes 1; for example, a variant of 5 is recreated as 1 and still drives the
     * secondary value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant.toInt()) {
        0 -> FloatSuspendTask(owner, scale, completion, 0)
        else -> FloatSuspendTask(owner, scale, completion, 1)
    }

    /**
     * Each call starts a new instance, so the result is either `COROUTINE_SUSPENDED` or Unit from
     * that instance's first step.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = when (variant.toInt()) {
        0 -> (create(scope, completion) as FloatSuspendTask).invokeSuspend(Result.success(Unit))
        else -> (create(scope, completion) as FloatSuspendTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val doneValue = Unit
        val suspendState = COROUTINE_SUSPENDED
        when (this.variant.toInt()) {
            0 -> {
                if (this.started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With no primary value there is nothing to animate, so the task completes at
                    // once.
                    val primary = this.owner.primaryValue ?: return doneValue
                    val f = this.scale
                    // `useDefaultSpec` takes precedence over the owner's own `animationSpec`.
                    val interpolator =
                        if (this.owner.useDefaultSpec) AnimationDefaults.defaultSpec
                        else this.owner.animationSpec
                    this.started = true
                    val res = AnimatedValue.animateTo(primary, f, interpolator, null, this, 12)
                    // Passing the suspended marker up tells the caller that completion will arrive
                    // later through this continuation; otherwise the animation finished
                    // synchronously.
                    if (res === suspendState) return suspendState
                    return doneValue
                }
                return doneValue
            }
            else -> {
                if (this.started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same flow as variant 0, but on the secondary value; a null value ends the
                    // task immediately.
                    val secondary = this.owner.secondaryValue ?: return doneValue
                    val f = this.scale
                    val interpolator =
                        if (this.owner.useDefaultSpec) AnimationDefaults.defaultSpec
                        else this.owner.animationSpec
                    this.started = true
                    val res = AnimatedValue.animateTo(secondary, f, interpolator, null, this, 12)
                    if (res === suspendState) return suspendState
                    return doneValue
                }
                return doneValue
            }
        }
    }
}
