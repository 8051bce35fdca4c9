/* A counter that CounterSuspendLambda adjusts: count() reads it, setCount stores a new value. */
package unnamed

open class CounterRepository {
    private var value = 0

    fun count(): Int = value

    fun setCount(newValue: Int) {
        value = newValue
    }
}
