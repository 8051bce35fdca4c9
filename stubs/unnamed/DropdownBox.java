/*
 * Material 3's ExposedDropdownMenuBox: the served box around the content, which sits on the box's
 * menu anchor, so a tap on it toggles expanded.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.MenuAnchorType;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DropdownBox {
    private DropdownBox() {}

    public static void box(boolean expanded, ChangeCallback onExpandedChange, Object modifier, Object content, Composer composer,
            int changed, int defaults) {
        dropdownBox(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void dropdownBox(boolean expanded, Object onExpandedChange, Object modifier, Object content, Composer composer,
            int changed, int defaults) {
        // Unlike Material 3, where the content itself chooses which element gets menuAnchor, this
        // stub always wraps the content in a box anchored as PrimaryNotEditable and enabled.
        Function3<Object, androidx.compose.runtime.Composer, Integer, Unit> body = (scope, c, f) -> {
            Object anchor;
            try {
                anchor = ExposedDropdownMenuBoxScope.class.getMethod("menuAnchor-fsE2BvY", Modifier.class, String.class, boolean.class)
                        .invoke(scope, Modifier.Companion, Served.callOn(MenuAnchorType.Companion, "getPrimaryNotEditable-Mg6Rgbw"), true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ClickBoxes.box(Composer.of(c), 0x6d62, new qw4((Modifier) anchor), true, null, content);
            return Unit.INSTANCE;
        };
        ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, (Function1) onExpandedChange, ComposeModifier.of(modifier),
                (Function3) body, composer.real, 0, 0);
    }
}
