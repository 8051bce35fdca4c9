/* Material 3's Switch: hands on to the served one (a set mask bit 3 or 4 leaves enabled at its default, true). */
package unnamed;

import androidx.compose.material3.SwitchKt;

public final class Switch {
    private Switch() {}

    @SuppressWarnings("unchecked")
    public static void toggle(boolean checked, ChangeCallback onCheckedChange, Object modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, (kotlin.jvm.functions.Function1) onCheckedChange, ComposeModifier.of(modifier), null,
                (defaults & 24) != 0 || enabled, null, null, composer.real, 0, 0x68);
    }
}
