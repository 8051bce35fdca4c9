/*
 * An icon under its shrunk name: (icon, description, modifier, tint). The icons are the screens'
 * own vector objects, which the served Icon cannot draw, so the icon's place is kept as an empty
 * box of the modifier's size, carrying the description.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Unit;

public final class fq3 {
    private fq3() {
    }

    public static void a(Object icon, String description, Object modifier, long tint, Composer composer, int changed,
            int defaults) {
        Object box = modifier != null ? modifier : Mods.size(nw4.a, 24f);
        if (description != null) {
            box = Mods.wrap(SemanticsModifierKt.semantics(UiModifier.of(box), false, receiver -> {
                SemanticsPropertiesKt.setContentDescription(receiver, description);
                return Unit.INSTANCE;
            }));
        }
        u40.a(box, composer, 0);
    }
}
