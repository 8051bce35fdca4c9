/*
 * A composition local key (the renamed ProvidableCompositionLocal) carrying the served local;
 * a(value) is provides(value).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function0;

public class LocalKey extends LayoutValue {
    public LocalKey(Object served) {
        super(served);
    }

    /* A static local whose default comes from the given factory. */
    public static LocalKey of(Function0<Object> defaultValue) {
        return new LocalKey(CompositionLocalKt.staticCompositionLocalOf(defaultValue));
    }

    @SuppressWarnings("unchecked")
    public ProvidedValue<Object> a(Object value) {
        return ((ProvidableCompositionLocal<Object>) served).provides(value);
    }
}
