/* Stand-in for Material's ExposedDropdownMenuBox (Material is not served): the content, a tap on it toggles expanded. */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DropdownBox {
    private DropdownBox() {}

    public static void box(boolean expanded, ChangeCallback onExpandedChange, Object modifier, Object content, Composer composer,
            int changed, int defaults) {
        dropdownBox(expanded, onExpandedChange, modifier, content, composer, changed, defaults);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void dropdownBox(boolean expanded, Object onExpandedChange, Object modifier, Object content, Composer composer,
            int changed, int defaults) {
        Function0<Object> toggle = () -> ((Function1) onExpandedChange).invoke(!expanded);
        ClickBoxes.box(composer, 0x6d62, modifier, true, toggle, content);
    }
}
