/* Material 3's FilterChip: hands on to the served one (a set mask bit 4 leaves enabled at its default, true). */
package unnamed;

import androidx.compose.material3.ChipKt;

public final class RadioGroup {
    private RadioGroup() {}

    @SuppressWarnings("unchecked")
    public static void option(boolean selected, ActionFunction onClick, Object label, Object modifier, boolean enabled, Object shape,
            Object colors, Object border, Object interactionSource, Composer composer, int changed, int defaults) {
        Object s = Served.shape(shape), b = LayoutValue.served(border);
        // Ignores the colors and interactionSource arguments: the chip gets Material's default
        // colours and its own interaction source.
        ChipKt.FilterChip(selected, (kotlin.jvm.functions.Function0) onClick, Served.slot(label), ComposeModifier.of(modifier),
                (defaults & 16) != 0 || enabled, null, null, (androidx.compose.ui.graphics.Shape) s, null, null,
                b instanceof androidx.compose.foundation.BorderStroke ? (androidx.compose.foundation.BorderStroke) b : null, null,
                composer.real, 0, 0, Served.unset(Served.unset(0xb60, 128, s), 1024, b instanceof androidx.compose.foundation.BorderStroke ? b : null));
    }
}
