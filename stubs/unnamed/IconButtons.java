/* Material 3's IconButton (see IconButton), also around the given icon drawn by IconKt. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        IconButton.button(onClick instanceof ActionFunction ? (ActionFunction) onClick : ((kotlin.jvm.functions.Function0<?>) onClick)::invoke,
                modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /* An icon button showing icon, described by description. */
    public static void iconButton(Object onClick, StyleKey icon, String description, Object modifier, boolean unused,
            Composer composer, int changed, int defaults) {
        // Ignores the boolean argument and always enables the button, whereas Material's
        // IconButton takes enabled from its caller.
        iconButton(onClick, modifier, true, null, null, (Function2<Object, Object, Unit>) (c, flags) -> {
            IconKt.Icon(icon, description, null, HashSeeds.UNSPECIFIED, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, composer, changed, 0);
    }
}
