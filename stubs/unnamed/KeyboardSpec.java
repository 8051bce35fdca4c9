/*
 * Stand-in for the shrunk KeyboardOptions constructor (keyboard type, defaults mask): options is
 * the served KeyboardOptions with that keyboard type (1 text, 3 number) and defaults otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyboardSpec {
    public final int keyboardType;
    public final KeyboardOptions options;

    public KeyboardSpec(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
        KeyboardOptions built;
        try {
            built = KeyboardOptions.class.getConstructor(int.class, Boolean.class, int.class, int.class,
                    PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class)
                    .newInstance(0, null, keyboardType, 0, null, null, null, defaults, null);
        } catch (ReflectiveOperationException e) {
            built = KeyboardOptions.Companion.getDefault();
        }
        this.options = built;
    }
}
