/*
 * Adds delta to the repository counter, ignoring IllegalArgumentException from reading or storing
 * it.
 */
package unnamed

object CounterSuspendLambda {
    suspend fun CounterRepository.adjustCounter(delta: Int) {
        try {
            val newValue: Int = count() + delta
            setCount(newValue)
        } catch (e: IllegalArgumentException) {}
    }
}
