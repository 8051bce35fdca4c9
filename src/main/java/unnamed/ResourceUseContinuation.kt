/*
 * Runs lock3A inside a session acquired from the controller's graph, passing the inputs through
 * with a fixed 60 and timeLimit for both trailing limits; an already closed session reports an
 * error and yields null, and cancellation yields LockController.cancelledResult.
 */
package unnamed

import java.util.concurrent.CancellationException

private suspend fun lockWithSession(
    controller: LockController,
    firstList: List<Any?>,
    secondList: List<Any?>,
    thirdList: List<Any?>,
    firstOption: LockOption,
    secondOption: LockOption,
    thirdOption: LockOption,
    startMode: StartMode,
    condition: (Any?) -> Any?,
    timeLimit: Long
): Any? = try {
    // use closes the session whether lock3A returns or throws.
    controller.graph.acquirer().acquire().use { session ->
        if (!session.closed.get()) {
            session.controller3A.lock3A(
                firstList,
                secondList,
                thirdList,
                firstOption,
                secondOption,
                thirdOption,
                startMode,
                condition,
                60,
                timeLimit,
                timeLimit
            )
        } else {
            ErrorUtil.fail(session, " after close.", "Cannot call lock3A on ")
            null
        }
    }
} catch (_: CancellationException) {
    LockController.cancelledResult
}
