/*
 * Stand-in for renamed coroutine context keys: the interceptor key (Kotlin's
 * ContinuationInterceptor.Key) and the default dispatcher, both handed on from the served libraries.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class ContextKeys {
    public static final CoroutineContext.Key interceptor = ContinuationInterceptor.Key;
    public static final CoroutineContext DEFAULT = Dispatchers.getDefault();
}
