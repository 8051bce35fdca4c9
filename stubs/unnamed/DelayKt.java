/* Stand-in for kotlinx.coroutines' DelayKt (renamed): the dispatcher that delays run on, from a continuation's context. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;

public final class DelayKt {
    private DelayKt() {}

    public static Object getDelay(Object continuation) {
        return ((Continuation) continuation).getContext().get(ContinuationInterceptor.Key);
    }
}
