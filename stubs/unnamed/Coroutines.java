/* Stand-in for kotlinx-coroutines' launch (renamed): hands on to the served BuildersKt.launch. */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Coroutines {
    /**
     * The defaults mask is ignored: nulls, not mask bits as in Kotlin's launch$default, select the
     * defaults.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, BinaryCallback block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, (s, c) -> block.invoke(s, c));
    }
}
