/*
 * Holds a task's scope, callback and optional owner, and tracks whether its coroutine body is in
 * progress. The companion calls execute on every entry of a pointer state.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

/** Abstract class for a coroutine task with lifecycle control. */
abstract class SuspendingTask(
    @JvmField val scope: TaskScope,
    @JvmField val coroutineContext: BinaryCallback,
    @JvmField var owner: TaskOwner?
) {
    @JvmField
    val lock: ValueHolder2 = ValueHolder2(5)

    /** Whether the task is currently running */
    @JvmField
    var running: Boolean = false

    companion object {
        /**
         * Run all tasks in a pointer state.
         */
        @JvmStatic
        fun runAll(pointers: TouchState) {
            val items = pointers.pointers
            for (i in 0 until items.size) {
                items[i].execute()
            }
        }
    }

    /**
     * Execute the task coroutine.
     */
    suspend fun runCoroutine(cd: BinaryCallback) {
        running = true
        try {
            // coroutineScope suspends until runTask and every child it launched finish, so running
            // stays true for that whole span.
            coroutineScope { runTask(this@SuspendingTask, cd) }
        } finally {
            running = false
        }
    }
}
