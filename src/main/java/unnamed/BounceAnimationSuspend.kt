/*
 * Ends a perk swipe. Past the threshold with a positive pendingTint, it activates the perk and
 * animates clipInset away; otherwise it springs the drag back to zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun finishPerkSwipe(
    coroutineScope: CoroutineScope,
    readyToActivate: AnimatableValue<Float, *>,
    threshold: Float,
    onActivated: ActionFunction,
    perkIsSpecial: Boolean,
    clipInset: AnimatableValue<Float, *>,
    pendingTint: MutableValue,
    perkActivated: MutableValue,
    velocityScale: Float,
    thresholdScale: AnimatableValue<Float, *>,
    thresholdAlpha: AnimatableValue<Float, *>
) {
    // The drag must reach negative threshold; with threshold 80, -80 or -95 activates but -60 does
    // not.
    if (pendingTint.value > 0 && readyToActivate.value <= -threshold) {
        perkActivated.value = true
        onActivated()
        if (perkIsSpecial) {
            clipInset.animateTo(0f, tweenSpec(120))
        } else {
            // These three run concurrently in coroutineScope, and only the 240 ms clipInset tween
            // is awaited here.
            coroutineScope.launch { animateRelease(readyToActivate, velocityScale) }
            coroutineScope.launch { resetThresholdScale(thresholdScale) }
            coroutineScope.launch { resetThresholdAlpha(thresholdAlpha) }
            clipInset.animateTo(0f, tweenSpec(240))
        }
    } else {
        readyToActivate.animateTo(0f, springSpec(0.75f, 400f))
    }
}
