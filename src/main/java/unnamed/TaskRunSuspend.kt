/*
 * Lets coroutine callers invoke a task's run method as a suspend call.
 */
package unnamed

suspend fun runTask(
    task: Runnable
) {
    task.run()
}
