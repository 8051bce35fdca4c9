/*
 * Material 3's Checkbox under its shrunk name: the served one, with the twelve colours of ik1 as
 * its CheckboxColors; a tap hands the opposite value to onCheckedChange.
 */
package unnamed;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;

public final class zja {
    private zja() {
    }

    @SuppressWarnings("unchecked")
    public static void a(boolean checked, oc3 onCheckedChange, Object modifier, boolean enabled, ik1 colors,
            Composer composer, int changed, int defaults) {
        CheckboxColors c = null;
        if (colors != null) {
            try {
                c = CheckboxColors.class.getConstructor(long.class, long.class, long.class, long.class, long.class, long.class, long.class,
                        long.class, long.class, long.class, long.class, long.class, kotlin.jvm.internal.DefaultConstructorMarker.class)
                        .newInstance(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, colors.i, colors.j,
                                colors.k, colors.l, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        CheckboxKt.Checkbox(checked, (kotlin.jvm.functions.Function1) onCheckedChange, ComposeModifier.of(modifier), enabled, c, null,
                composer.real, 0, Served.unset(defaults | 32, 16, c));
    }
}
