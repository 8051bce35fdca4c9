/*
 * Button-like composables the screens call with Material 3's parameters (onClick, modifier,
 * enabled, shape, colours, ..., content; the defaults mask in Material's order): each hands on to
 * the served Material 3 Button, FilledTonalButton or TextButton. A missing value takes Material's
 * default; the app's colour holders become served ButtonColors.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;

import kotlin.jvm.functions.Function0;

public final class ComposeComponents {
    private ComposeComponents() {
    }

    /* kind 0 Button, 1 FilledTonalButton, 2 TextButton. */
    @SuppressWarnings("unchecked")
    static void draw(Composer composer, int kind, Object onClick, Object modifier, boolean enabled, Object shape,
            Object colors, Object border, Object padding, Object content, int defaults) {
        Object s = Served.shape(shape), b = LayoutValue.served(border);
        ButtonColors c = colors(colors, kind == 2, composer);
        PaddingValues p = padding instanceof PaddingSpec ? (PaddingValues) Served.call(
                "androidx.compose.foundation.layout.PaddingKt", "PaddingValues-YgX7TsA",
                ((PaddingSpec) padding).horizontal, ((PaddingSpec) padding).vertical) : null;
        // In Material's parameter order, 0x20 marks elevation and 0x100 marks interactionSource as
        // defaulted. The caller's elevation argument is therefore never used, and Material's own
        // default elevation applies, unlike a direct Material Button call.
        int d = Served.unset(Served.unset(Served.unset(Served.unset(defaults | 0x120, 8, s), 16, c), 64,
                b instanceof BorderStroke ? b : null), 128, p);
        Function0<kotlin.Unit> click = onClick != null ? (Function0<kotlin.Unit>) onClick : () -> kotlin.Unit.INSTANCE;
        androidx.compose.ui.Modifier m = ComposeModifier.of(modifier);
        androidx.compose.ui.graphics.Shape sh = (androidx.compose.ui.graphics.Shape) s;
        BorderStroke bs = b instanceof BorderStroke ? (BorderStroke) b : null;
        // 0 goes to Material in place of the caller's changed mask, which this stub drops.
        if (kind == 0) ButtonKt.Button(click, m, enabled, sh, c, null, bs, p, null, Served.scoped(content), composer.real, 0, d);
        else if (kind == 1) ButtonKt.FilledTonalButton(click, m, enabled, sh, c, null, bs, p, null, Served.scoped(content), composer.real, 0, d);
        else ButtonKt.TextButton(click, m, enabled, sh, c, null, bs, p, null, Served.scoped(content), composer.real, 0, d);
    }

    /* Served ButtonColors for the app's colour holders (ButtonBorder: container; ThemeDefaultsValue: text button content). */
    static ButtonColors colors(Object colors, boolean text, Composer composer) {
        if (colors instanceof ButtonColors) return (ButtonColors) colors;
        String name = text ? "textButtonColors-ro_MJ88" : "buttonColors-ro_MJ88";
        if (colors instanceof ButtonBorder) {
            // Default mask 14 sets bits 1 to 3, so only the container colour comes from the
            // holder. Content and both disabled colours take Material's defaults.
            return Served.callOn(ButtonDefaults.INSTANCE, name, ((ButtonBorder) colors).containerColor, 0L, 0L, 0L, composer.real, 0, 14);
        }
        if (colors instanceof ThemeDefaultsValue) {
            ThemeDefaultsValue v = (ThemeDefaultsValue) colors;
            // Default mask 5 sets bits 0 and 2, so container and disabled container take
            // Material's defaults. Content and disabled content come from the holder.
            return Served.callOn(ButtonDefaults.INSTANCE, name, 0L, v.contentColor, 0L, v.disabledContentColor, composer.real, 0, 5);
        }
        return null;
    }

    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0, onClick, modifier, enabled, shape, colors, border, padding, content, defaults);
    }

    public static void contentButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0, onClick, modifier, enabled, shape, colors, border, padding, content, defaults);
    }

    public static void render(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0, onClick, modifier, enabled, shape, colors, border, padding, content, defaults);
    }

    public static void a(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0, onClick, modifier, enabled, shape, colors, border, padding, content, defaults);
    }

    public static void showCard(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 0, onClick, modifier, enabled, shape, colors, border, padding, content, defaults);
    }

    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 2, onClick, modifier, enabled, shape, colors, border, null, content, defaults);
    }

    public static void tonalButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 1, onClick, modifier, enabled, shape, colors, border, null, content, defaults);
    }

    public static void showDialog(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Object content, Composer composer, int changed, int defaults) {
        draw(composer, 2, onClick, modifier, enabled, shape, colors, border, null, content, defaults);
    }
}
