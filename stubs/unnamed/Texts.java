/*
 * Draws a line of text with the served BasicText, building the served TextStyle from a StyleSpec
 * and the explicit colour and size (unspecified ones fall back to the style, then the theme).
 */
package unnamed;

import java.lang.reflect.Constructor;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

final class Texts {
    private static Constructor<?> styleConstructor;

    private Texts() {
    }

    static void text(Composer composer, Object text, Object modifier, long color, long fontSize, Object fontWeight,
            Object style, int maxLines) {
        StyleSpec spec = style instanceof StyleSpec ? (StyleSpec) style : StyleSpec.DEFAULT;
        // A colour of 0L, which is transparent black in Compose, counts as unset here and falls
        // back to the style or theme colour.
        long c = color != HashSeeds.UNSPECIFIED && color != 0L ? color
                : spec.color != HashSeeds.UNSPECIFIED ? spec.color : ConfigValue.DEFAULT.textColor;
        long size = fontSize != 0L && fontSize != TextUnits.UNSPECIFIED ? fontSize : spec.fontSize;
        Object weight = LayoutValue.served(fontWeight != null ? fontWeight : spec.fontWeight);
        // Non-positive maxLines become unlimited here, whereas Compose's BasicText rejects values
        // below one.
        Served.call("androidx.compose.foundation.text.BasicTextKt", "BasicText-VhcvRP8", String.valueOf(text),
                UiModifier.of(modifier), style(c, size, weight instanceof FontWeight ? (FontWeight) weight : null,
                        spec.lineHeight), null, 1, true, maxLines > 0 ? maxLines : Integer.MAX_VALUE, 1, null,
                composer.real, 0, 0);
    }

    /* A served TextStyle with colour, size, weight and line height; everything else default. */
    static TextStyle style(long color, long fontSize, FontWeight weight, long lineHeight) {
        try {
            if (styleConstructor == null) {
                for (Constructor<?> c : TextStyle.class.getConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    if (p.length == 20 && p[18] == int.class && p[16] == long.class) {
                        styleConstructor = c;
                    }
                }
            }
            Object[] args = new Object[20];
            Class<?>[] types = styleConstructor.getParameterTypes();
            int mask = 0;
            for (int i = 0; i < 18; i++) {
                args[i] = types[i] == long.class ? (Object) 0L : null;
                mask |= 1 << i;
            }
            args[0] = color;
            mask &= ~1;
            if (fontSize != TextUnits.UNSPECIFIED) {
                args[1] = fontSize;
                mask &= ~2;
            }
            if (weight != null) {
                args[2] = weight;
                mask &= ~4;
            }
            if (lineHeight != TextUnits.UNSPECIFIED) {
                args[16] = lineHeight;
                mask &= ~(1 << 16);
            }
            args[18] = mask;
            return (TextStyle) styleConstructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            return TextStyle.Companion.getDefault();
        }
    }
}
