/* A coroutine context element that handles an exception thrown in that context. */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextExceptionHandler extends ContextElement {
    void handleException(CoroutineContext context, Throwable error) throws Exception;
}
