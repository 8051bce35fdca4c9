package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/*
 * Stand-in for kotlinx-coroutines' launch and async with defaults (renamed): a null context or
 * start takes the default; a block that is the app's two-argument callback is wrapped as a
 * Function2. Hands on to BuildersKt.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    @SuppressWarnings("unchecked")
    public static Job launch(Object scope, Object context, Object start, Object block, int defaultsMask) {
        return BuildersKt.launch((CoroutineScope) scope,
                context != null ? (CoroutineContext) context : EmptyCoroutineContext.INSTANCE,
                start != null ? (CoroutineStart) start : CoroutineStart.DEFAULT,
                function(block));
    }

    private static Function2 function(Object block) {
        if (block instanceof Function2) {
            return (Function2) block;
        }
        BinaryCallback callback = (BinaryCallback) block;
        return callback::invoke;
    }

    public static Job launchJob(Object scope, Object context, Object start, Object block, int defaultsMask) {
        return launch(scope, context, start, block, defaultsMask);
    }

    @SuppressWarnings("unchecked")
    public static Deferred<Object> launchAsync(Object scope, Object context, Object block, int defaultsMask) {
        return BuildersKt.async((CoroutineScope) scope,
                context != null ? (CoroutineContext) context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, function(block));
    }
}
