/* A coroutine scope (the renamed CoroutineScope): the served kotlinx interface. */
package unnamed;

public interface CoroutineScope2 extends kotlinx.coroutines.CoroutineScope {
}
