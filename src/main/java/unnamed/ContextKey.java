/* Key of a coroutine context element (the renamed CoroutineContext.Key). */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ContextKey implements CoroutineContext.Key {
}
