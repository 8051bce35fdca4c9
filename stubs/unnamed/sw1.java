/*
 * The composition local that gives the screens their coroutine scope (l): main-thread work on a
 * supervisor job, one for the process.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlinx.coroutines.CoroutineScopeKt;

public final class sw1 {
    public static final ProvidableCompositionLocal<Object> l = CompositionLocalKt.staticCompositionLocalOf(
            () -> new pk3(CoroutineScopeKt.MainScope().getCoroutineContext()));

    private sw1() {
    }
}
