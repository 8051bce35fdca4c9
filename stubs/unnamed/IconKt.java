/*
 * Material 3's Icon: an icon whose Material name is one of material-icons-core's (Filled.X,
 * AutoMirrored.Filled.X) is drawn from it by the served Icon; any other icon, with no served
 * drawing left, is a solid placeholder in the tint colour (the theme's text colour when unset),
 * sized by the modifier or 24 dp.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconKt {
    private IconKt() {
    }

    public static void Icon(Object icon, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        ImageVector served = icon instanceof ImageVector ? (ImageVector) icon : icon instanceof StyleKey ? core(((StyleKey) icon).name) : null;
        if (served != null) {
            Served.call("androidx.compose.material3.IconKt", "Icon-ww6aTOc", served, contentDescription, ComposeModifier.of(modifier),
                    tint, composer.real, 0, Served.unset(defaults, 8, tint));
            return;
        }
        long color = tint != 0L && tint != HashSeeds.UNSPECIFIED ? tint : ConfigValue.DEFAULT.textColor;
        Object sized = modifier != null ? modifier : Mods.size(EmptyModifier.INSTANCE, 24f);
        BoxKt.Box(UiModifier.of(Mods.background(sized, color, CornerShapes.roundedCorners(4f))), composer.real, 0);
    }

    /* material-icons-core's icon for a name such as "Filled.Refresh" or "AutoMirrored.Filled.ArrowBack", or null. */
    static ImageVector core(String name) {
        if (name == null) return null;
        boolean mirrored = name.startsWith("AutoMirrored.");
        String n = name.substring(name.lastIndexOf('.') + 1);
        Object set = mirrored ? Icons.AutoMirrored.Filled.INSTANCE : Icons.Filled.INSTANCE;
        try {
            return (ImageVector) Class.forName("androidx.compose.material.icons." + (mirrored ? "automirrored." : "") + "filled." + n + "Kt")
                    .getMethod("get" + n, set.getClass()).invoke(null, set);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
