/* What SyncStateJob launches on a long press; pressed is reset to false when the gesture ends. */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

fun interface LongPressHandler {
    suspend fun onLongPress(pressed: MutableStateFlow<Boolean>)
}
