/*
 * Detects a long press from touch or stylus input. It waits for the first down on the Initial
 * pass, then waits for release within the platform long-press timeout. If the timeout expires
 * first, the handler is launched with a shared pressed flag and the final up is consumed. The flag
 * is reset to false in finally, whether the gesture ends by release, cancellation or an error.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SyncStateJob {

    suspend fun AwaitPointerEventScope.runSyncStateJob(scope: CoroutineScope, handler: LongPressHandler) {
        val pressed = MutableStateFlow(false)
        val timeout = viewConfiguration.longPressTimeoutMillis
        val pass = PointerEventPass.Initial
        val inputType = awaitFirstDown(pass = pass).type
        // 只处理触摸和手写笔输入
        if (inputType != PointerType.Touch && inputType != PointerType.Stylus) {
            return
        }
        try {
            try {
                withTimeout(timeout) { waitForUpOrCancellation(pass = pass) }
            } catch (e: PointerEventTimeoutCancellationException) {
                // 超时视为长按
                pressed.value = true
                scope.launch(start = CoroutineStart.UNDISPATCHED) { handler.onLongPress(pressed) }
                // Marks the release as consumed so later passes see it as handled; a cancelled
                // gesture returns null and nothing is consumed.
                waitForUpOrCancellation(pass = pass)?.consume()
            }
        } finally {
            pressed.value = false
        }
    }
}
