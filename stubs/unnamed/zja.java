/*
 * A checkbox under its shrunk name (Material's Checkbox; Material is not served): a box of the
 * modifier's size, filled and marked when checked, outlined when not; a tap hands the opposite
 * value to onCheckedChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class zja {
    private zja() {
    }

    public static void a(boolean checked, oc3 onCheckedChange, Object modifier, boolean enabled, ik1 colors,
            Composer composer, int changed, int defaults) {
        boolean on = (defaults & 8) != 0 || enabled;
        long box = on ? (checked ? colors.c : colors.i) : (checked ? colors.e : colors.k);
        Object shaped = Mods.background(modifier, box, fa6.a(2f));
        Function0<Object> click = onCheckedChange == null ? null : () -> onCheckedChange.invoke(!checked);
        ClickBoxes.box(composer, 0x7a6a, shaped, on, click, (Function2<Object, Object, Object>) (c, ch) -> {
            if (checked) {
                Texts.text((Composer) c, "\u2713", null, on ? colors.a : colors.b, TextUnits.UNSPECIFIED, null, null, 1);
            }
            return Unit.INSTANCE;
        });
    }
}
