/*
 * Collects upstream into the collector, then runs action.g with a GuardedCollector bound to this
 * coroutine's context and releases it afterwards; if upstream throws, action runs with a
 * FailingCollector and the error is rethrown.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ContextCollector(
    @JvmField val upstream: UpstreamFlow,
    @JvmField val action: dz3
) : y53 {
    override suspend fun b(collector: FlowValue) {
        try {
            upstream.b(collector)
        } catch (e: Throwable) {
            CompletionActions.runSafely(FailingCollector(e), action, e)
            throw e
        }
        val guardedCollector = GuardedCollector(collector, coroutineContext)
        try {
            action.g(guardedCollector, null)
        } finally {
            guardedCollector.releaseIntercepted()
        }
    }
}
