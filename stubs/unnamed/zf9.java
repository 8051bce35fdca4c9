/*
 * LaunchedEffect with one key under its shrunk name; hands on to the served EffectsKt.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

public final class zf9 {
    private zf9() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer.real, 0);
    }
}
