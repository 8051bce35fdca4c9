/*
 * Runs an animation from zero towards targetValue only when its magnitude exceeds 1 and returns
 * the value held afterwards. Values in the range -1 to 1 are returned unchanged.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Animates from zero towards [targetValue] when it is large enough and returns the value left afterwards.
 *
 * @param targetValue The float value the animation starts from
 * @param animationSpec Holder of the animation specification
 * @param onFrame Passed to the handler invoked on each animation frame
 */
class FloatAnimator(
  private val targetValue: Float,
  private val animationSpec: AnimationSpecHolder,
  private val onFrame: ValueHolder4
) {
  /**
   * Animation coroutine - suspends until complete
   */
  suspend fun run(): Float {
    if (abs(targetValue) > 1f) {
      val value = FloatValueHolder().also { it.value = targetValue }
      val result = FloatValueHolder()
      val animation = createAnimation(0f, targetValue, 28)
      try {
        animateTo(animation, animationSpec.source, false, FrameHandler(result, onFrame, value, animationSpec))
      } catch (e: CancellationException) {
        // On cancellation the animation's current value replaces the start value: a target of 100f
        // cancelled while the animation stands at 40f returns 40f.
        value.value = (animation.currentValue() as Number).toFloat()
      }
      return value.value
    }
    return targetValue
  }
}
