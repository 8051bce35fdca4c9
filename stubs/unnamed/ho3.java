/*
 * Default enter (a()) and exit (b()) transitions under their shrunk name; m62 shows without them.
 * The fields a and b are the fast-out-slow-in and fast-out-linear-in easings.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class ho3 {
    public static final Easing a = EasingKt.getFastOutSlowInEasing(), b = EasingKt.getFastOutLinearInEasing();

    private ho3() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
