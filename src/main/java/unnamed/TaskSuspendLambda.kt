/*
 * Runs one suspended task chosen by the kind byte. Kind 0 waits millis and then runs a Team2 job.
 * Kind 1 calls CameraPoint.run with the text, millis and a TextClassifier. Any other kind springs
 * from 0 to the axis value that scale derives from millis, applying each frame.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import kotlinx.coroutines.delay

class TaskSuspendLambda {

    suspend fun TaskSuspendLambda1(
        kind: Byte,
        millis: Long,
        target: Any?,
        first: Any?,
        second: Any?
    ) {
        // Arguments are untyped and cast per kind, so objects of other types throw
        // ClassCastException.
        when (kind) {
            0.toByte() -> {
                delay(millis)
                (target as Team2).run(first as TaskInput, second as TaskOptions)
            }
            1.toByte() -> (first as CameraPoint).run(second as CharSequence, millis, target as TextClassifier)
            else -> {
                val scale = first as ScaledTransform
                val holder = second as FloatHolder
                val scrollTarget = target as ScrollTarget
                animate(
                    initialValue = 0f,
                    targetValue = scale.toAxisValue(millis),
                    initialVelocity = 0f,
                    animationSpec = spring()
                ) { value, _ ->
                    scale.applyFrame(holder, scrollTarget, value)
                }
            }
        }
    }
}
