/*
 * An icon under its shrunk name: (icon, description, modifier, tint). The icons are the screens'
 * own vector objects, which the served Icon cannot draw, so the icon's place shows as a solid
 * placeholder in the tint colour (the theme's text colour when unset) of the modifier's size or
 * 24 dp, carrying the description. An icon given a description and no modifier is the whole
 * content of an icon button (the back buttons): the description shows beside it as the button's word.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Unit;

public final class fq3 {
    private fq3() {
    }

    public static void a(Object icon, String description, Object modifier, long tint, Composer composer, int changed,
            int defaults) {
        long color = tint != 0L && tint != HashSeeds.UNSPECIFIED ? tint : ConfigValue.DEFAULT.textColor;
        Object box = Mods.background(modifier != null ? modifier : Mods.size(nw4.a, 24f), color, CornerShapes.roundedCorners(4f));
        if (description != null) {
            box = Mods.wrap(SemanticsModifierKt.semantics(UiModifier.of(box), false, receiver -> {
                SemanticsPropertiesKt.setContentDescription(receiver, description);
                return Unit.INSTANCE;
            }));
        }
        if (description == null || modifier != null) {
            u40.a(box, composer, 0);
            return;
        }
        Object shape = box;
        Nodes.layout(composer, 0x6671, null, RowKt.rowMeasurePolicy((Arrangement.Horizontal) LayoutValue.served(new pq(4f, null)),
                Alignment.Companion.getCenterVertically(), composer.real, 0), () -> {
                    u40.a(shape, composer, 0);
                    Texts.text(composer, description, null, color, 0L, null, null, 1);
                });
    }
}
