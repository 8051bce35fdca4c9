/*
 * Stand-in for Material's Icon (Material is not served): a solid placeholder in the tint colour
 * (the theme's text colour when unset), sized by the modifier or 24 dp.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object icon, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        long color = tint != 0L && tint != HashSeeds.UNSPECIFIED ? tint : ConfigValue.DEFAULT.textColor;
        Object sized = modifier != null ? modifier : Mods.size(EmptyModifier.INSTANCE, 24f);
        BoxKt.Box(UiModifier.of(Mods.background(sized, color, CornerShapes.roundedCorners(4f))), composer.real, 0);
    }
}
