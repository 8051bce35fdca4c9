/*
 * Material 3's DropdownMenu under its shrunk name: the served one (a popup at its anchor while
 * expanded; a tap outside or back calls onDismissRequest). Missing values take Material's defaults.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class zf {
    private zf() {
    }

    public static void a(boolean expanded, Function0<?> onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer,
            int changed) {
        Function0<Unit> dismiss = () -> {
            if (onDismissRequest != null) onDismissRequest.invoke();
            return Unit.INSTANCE;
        };
        Object s = Served.shape(shape), scroll = LayoutValue.served(scrollState), props = LayoutValue.served(properties);
        int d = Served.unset(Served.unset(Served.unset(0x700, 16, scroll instanceof androidx.compose.foundation.ScrollState ? scroll : null),
                32, props instanceof androidx.compose.ui.window.PopupProperties ? props : null), 64, s);
        Served.call("androidx.compose.material3.AndroidMenu_androidKt", "DropdownMenu-IlH_yew", expanded, dismiss, ComposeModifier.of(modifier),
                offset, scroll, props, s, containerColor, tonalElevation, 0f, null, Served.scoped(content), composer.real, 0, 0,
                Served.unset(d, 128, containerColor));
    }
}
