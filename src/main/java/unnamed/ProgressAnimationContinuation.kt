/*
 * Unless durationMs is positive, enabled is set and motion isn't reduced, this only shows the
 * element; otherwise it hides it, passes step * 40 to gna.b, shows it again and animates it from
 * 1.18 down to 1.0.
 */
package unnamed

private suspend fun runProgressAnimation(
    durationMs: Long,
    enabled: Boolean,
    reduceMotion: Boolean,
    step: Int,
    animator: CipherHolder,
    visibleState: MutableValue<Boolean?>
) {
    if ((0 >= durationMs) || (!enabled || reduceMotion)) {
        visibleState.setValue(true)
        return
    }

    visibleState.setValue(false)
    gna.b(step * 40L)
    visibleState.setValue(true)
    animator.snapTo(1.18f)
    animator.animateTo(1.0f, AnimationSpecs.tween(0.5f, 1500.0f))
}
