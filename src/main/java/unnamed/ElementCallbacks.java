/* Hands an element that was not delivered to its callback; a failure goes to the context's handler. */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ElementCallbacks {
    public static void invokeCallback(ConfigAction callback, Object element, CoroutineContext context) {
        try {
            callback.invoke(element);
        } catch (Throwable e) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
        }
    }
}
