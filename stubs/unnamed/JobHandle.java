/*
 * Stand-in for a coroutine Job (renamed): it can be cancelled.
 */
package unnamed;

public interface JobHandle {
    void cancel(Object cause);
}
