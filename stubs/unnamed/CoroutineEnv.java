/*
 * Stand-in for a coroutine context (renamed): looks up an element by its key.
 */
package unnamed;

public interface CoroutineEnv {
    Object getElement(Object key);
}
