/* CompositionLocalProvider under its shrunk name: hands on to the served one. */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class fla {
    private fla() {
    }

    public static void b(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        Function2<androidx.compose.runtime.Composer, Integer, Unit> body = (c, flags) -> {
            Nodes.content(content, null, Composer.of(c));
            return Unit.INSTANCE;
        };
        // The caller's changed flags are dropped for 0, so the served provider compares its inputs
        // itself.
        CompositionLocalKt.CompositionLocalProvider(values, body, composer.real, 0);
    }
}
