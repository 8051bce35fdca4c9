/*
 * Starts coroutines through BuildersKt, giving the default context and start when they are null
 * and wrapping a BinaryCallback block as a Function2.
 */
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

    /**
     * The defaults mask is ignored here, so a null argument takes the default; Kotlin's
     * launch$default picks defaults from the mask bits instead.
     */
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

    private static StyleKey cachedUpdateIcon;

    /** The catalogue-update icon (a plain down arrow over a bar), built once and cached. */
    public static StyleKey updateIcon() {
        if (cachedUpdateIcon != null) {
            return cachedUpdateIcon;
        }
        IconBuilder builder = new IconBuilder("Filled.Update", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        ImportLogger path = new ImportLogger((byte) 0).moveTo(11.0f, 3.0f);
        path.lineTo(13.0f, 3.0f);
        path.lineTo(13.0f, 12.0f);
        path.lineTo(17.0f, 12.0f);
        path.lineTo(12.0f, 17.0f);
        path.lineTo(7.0f, 12.0f);
        path.lineTo(11.0f, 12.0f);
        path.close();
        path.moveTo(5.0f, 19.0f);
        path.lineTo(19.0f, 19.0f);
        path.lineTo(19.0f, 21.0f);
        path.lineTo(5.0f, 21.0f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 0, HashSeeds.defaultColor);
        return cachedUpdateIcon = builder.build();
    }
}
