/*
 * Stand-in for Material's IconButton (Material is not served): a clickable box around the content,
 * or around a placeholder for the given icon.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        ComposeComponents.draw(composer, 0x6281, onClick, modifier, enabled, null, false, content);
    }

    /* An icon button showing icon, described by description. */
    public static void iconButton(Object onClick, StyleKey icon, String description, Object modifier, boolean unused,
            Composer composer, int changed, int defaults) {
        ComposeComponents.draw(composer, 0x6282, onClick, modifier, true, null, false,
                (Function2<Object, Object, Unit>) (c, flags) -> {
                    IconKt.Icon(icon, description, null, HashSeeds.UNSPECIFIED, (Composer) c, 0, 0);
                    return Unit.INSTANCE;
                });
    }
}
